/*
 * Feeds an UpdateAccidentParams bundle into the repository's reportAccident method.
 * with(parameters) exposes the nineteen fields, which are passed positionally in declaration
 * order, and the repository's return value becomes the result of execute. The dispatcher is only
 * handed on to the UseCase base class.
 */
package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateAccidentUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<UpdateAccidentParams, Resource<Int>>(dispatcher) {
    override fun execute(parameters: UpdateAccidentParams) = with(parameters) {
        // latitude and longitude are adjacent Doubles, and the three location ids are adjacent
        // Strings. Reordering these arguments would still compile but send values to the wrong
        // parameters.
        repository.reportAccident(
            carAccidentId,
            carAccidentCode,
            carAccidentExternalCode,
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
            fileId,
            fileDocumentName,
            fileOriginalDocumentName,
            fileDescription,
            isActive,
            stationPoliceId
        )
    }
}
