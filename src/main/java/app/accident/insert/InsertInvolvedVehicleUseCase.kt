/*
 * Adapts the involved-vehicle use case to the repository by unpacking the parameter object into
 * updateAccidentFields and returning that flow as is.
 */
package app.accident.insert

import app.data.accident.repository.AccidentRepository
import app.core.result.Resource
import app.core.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The dispatcher goes to the UseCase base class and is not referenced in this class.
 */
class InsertInvolvedVehicleUseCase(private val accidentRepository: AccidentRepository, dispatcher: CoroutineDispatcher) : UseCase<InsertInvolvedVehicleParams, Resource<Int>>(dispatcher) {
    /**
     * Only builds the call; it sends no isActive, since updateAccidentFields, unlike
     * updateAccidentRecord, takes none.
     */
    override fun execute(parameters: InsertInvolvedVehicleParams): Flow<Resource<Int>> {
        // Argument order must match the interface exactly; the compiler rejects type mismatches
        // but not two swapped Int? ids.
        return accidentRepository.updateAccidentFields(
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
            parameters.brand,
            parameters.model,
            parameters.otherTransportMode
        )
    }
}
