package app.accident.insert

import app.core.domain.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertInvolvedVehicleUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase(dispatcher) {
    /**
     * parameters must be an InsertInvolvedVehicleParams; null or any other type throws
     * ClassCastException here.
     */
    override fun execute(parameters: Any?) = with(parameters as InsertInvolvedVehicleParams) {
        // Twenty values go by position, so their order must match updateAccidentFields exactly;
        // swapping two values of the same type still compiles.
        repository.updateAccidentFields(
            carAccidentId,
            involvedVehicleCode,
            vehicleSituationId,
            involvedVehicleId,
            vehicleTypeId,
            involvedVehiclePlate,
            soatStatusId,
            insuranceCompanyId,
            citvStatusId,
            transportModeId,
            transportModeStatusId,
            circulationCardId,
            hasSutranGps,
            otherVehicleType,
            trailerPlate,
            trailerPlate2,
            otherInsuranceCompany,
            brand,
            model,
            otherTransportMode
        )
    }
}
