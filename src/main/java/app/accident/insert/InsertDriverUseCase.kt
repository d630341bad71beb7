/*
 * Turns an InsertAccidentParams bundle into a createAccidentReport call on the repository, passing
 * fourteen fields in order. with(parameters) lets the fields be named directly, and the call's
 * return value becomes the result of execute.
 */
package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertDriverUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<InsertAccidentParams, Resource<Int>>(dispatcher) {
    override fun execute(parameters: InsertAccidentParams) = with(parameters) {
        // No field is checked or changed here, so the values reach the repository exactly as they
        // are held in the params object.
        repository.createAccidentReport(
            insertDate,
            insertTime,
            accidentTypeId,
            address,
            factDetails,
            latitude,
            longitude,
            departmentId,
            provinceId,
            districtId,
            fileDocumentName,
            fileOriginalDocumentName,
            fileDescription,
            policeStationId
        )
    }
}
