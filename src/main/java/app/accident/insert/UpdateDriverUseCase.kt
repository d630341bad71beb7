package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class UpdateDriverUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<UpdateDriverParams, Resource<Int>>(dispatcher) {

    /**
     * The repository's Flow is returned unchanged, so its values and errors reach the caller as
     * emitted.
     */
    override fun execute(parameters: UpdateDriverParams): Flow<Resource<Int>> {
        // Each field is forwarded as is, by position.
        return accidentRepository.saveAccidentDetails(
            parameters.driverId,
            parameters.accidentPersonCode,
            parameters.driverTypeId,
            parameters.documentTypeId,
            parameters.documentNumber,
            parameters.birthDate,
            parameters.sexTypeId,
            parameters.names,
            parameters.lastName1,
            parameters.lastName2,
            parameters.licenseStatusId,
            parameters.hasPenalty,
            parameters.ethylDosajeTypeId,
            parameters.ethylDosajeResultId,
            parameters.driverStatusId,
            parameters.involvedVehicleId,
            parameters.isActive,
            parameters.driverSituationId,
            parameters.firmPoints

        )
    }
}
