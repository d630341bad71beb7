package app.accident.insert

import app.data.accident.repository.AccidentRepository
import app.di.common.result.Resource
import app.di.common.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Thin pass-through: the dispatcher goes to UseCase, and all work happens in the repository call.
 */
class InsertInvolvedVehicleUseCase(private val accidentRepository: AccidentRepository, dispatcher: CoroutineDispatcher) : UseCase<InsertInvolvedVehicleParams, Int>(dispatcher) {
    override fun execute(parameters: InsertInvolvedVehicleParams): Flow<Resource<Int>> {
        // Arguments are positional and in declaration order; since several neighbours share the
        // type Int?, keep this list aligned with the interface whenever either changes.
        return accidentRepository.insertInvolvedVehicle(
            parameters.carAccidentId,
            parameters.involvedVehicleCode,
            parameters.vehicleSituationId,
            parameters.involvedVehicleId,
            parameters.vehicleTypeId,
            parameters.involvedVehiclePlate,
            parameters.soatStatusId,
            parameters.insuranceCompanyId,
            parameters.citvStatusId,
            parameters.transportModeId,
            parameters.transportModeStatusId,
            parameters.circulationCardId,
            parameters.hasSutranGps,
            parameters.otherVehicleType,
            parameters.trailerPlate,
            parameters.trailerPlate2,
            parameters.otherInsuranceCompany,
            parameters.isActive,
            parameters.brand,
            parameters.model,
            parameters.otherTransportMode
        )
    }
}
