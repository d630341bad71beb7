package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Updates an involved vehicle: sends the 21 values of [UpdateInvolvedVehicleParams] to the repository, whose
 * flow gives the server's result code.
 */
class GetAccidentsUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<UpdateInvolvedVehicleParams, Resource<Int>>(dispatcher) {

    override fun execute(parameters: UpdateInvolvedVehicleParams): Flow<Resource<Int>> = with(parameters) {
        // By position, in the params' declared order, which updateAccidentRecord takes one to one.
        accidentRepository.updateAccidentRecord(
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
            isActive,
            brand,
            model,
            otherTransportMode
        )
    }
}
