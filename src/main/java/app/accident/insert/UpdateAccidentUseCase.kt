package app.accident.insert

import app.core.domain.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateAccidentUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase(dispatcher) {
    /**
     * parameters must be an UpdateAccidentParams; null or any other type throws
     * ClassCastException.
     */
    override fun execute(parameters: Any?) = with(parameters as UpdateAccidentParams) {
        // Nineteen arguments in the params' declared order; the String location ids and file
        // fields could be swapped without a compile error.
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
