package app.accident.insert

import app.core.domain.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertPassengerPedestrianUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase(dispatcher) {
    /**
     * parameters must be an InsertPassengerPedestrianParams; null or any other type throws
     * ClassCastException.
     */
    override fun execute(parameters: Any?) = with(parameters as InsertPassengerPedestrianParams) {
        // Twelve arguments follow the params' declared order; insertAccident must take them in
        // that order.
        repository.insertAccident(
            accidentPersonTypeId,
            personSituationId,
            involvedVehicleId,
            documentTypeId,
            documentNumber,
            name,
            lastName1,
            lastName2,
            initialStatusId,
            birthDate,
            sexTypeId,
            carAccidentId
        )
    }
}
