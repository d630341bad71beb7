package app.accident.insert

import app.core.domain.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertDriverUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase(dispatcher) {
    /**
     * parameters must be an InsertAccidentParams; null or any other type throws
     * ClassCastException.
     */
    override fun execute(parameters: Any?) = with(parameters as InsertAccidentParams) {
        // Fourteen arguments go by position, so their order must match the parameters of
        // createAccidentReport.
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
