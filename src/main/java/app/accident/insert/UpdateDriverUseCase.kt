/*
 * Updates a driver by passing every field of an UpdateDriverParams to
 * AccidentRepository.saveAccidentDetails and returning that call's Flow of Resource<Int>
 * unchanged. The dispatcher is handed to the UseCase base class; the repository is the only
 * collaborator.
 */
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
     * Keeps no state of its own, and null optional fields pass through as null.
     */
    override fun execute(parameters: UpdateDriverParams): Flow<Resource<Int>> {
        // Some names differ between the two sides: birthDate goes to driverBirthdate, sexTypeId to
        // driverSexTypeId, and involvedVehicleId to carAccidentId, so renaming a field means
        // keeping these pairs matched.
        return accidentRepository.saveAccidentDetails(
            driverId = parameters.driverId,
            accidentPersonCode = parameters.accidentPersonCode,
            driverTypeId = parameters.driverTypeId,
            documentTypeId = parameters.documentTypeId,
            documentNumber = parameters.documentNumber,
            driverBirthdate = parameters.birthDate,
            driverSexTypeId = parameters.sexTypeId,
            names = parameters.names,
            lastname1 = parameters.lastName1,
            lastname2= parameters.lastName2,
            licenseStatusId= parameters.licenseStatusId,
            hasPenalty= parameters.hasPenalty,
            ethylDosajeTypeId = parameters.ethylDosajeTypeId,
            ethylDosajeResultId = parameters.ethylDosajeResultId,
            driverStatusId = parameters.driverStatusId,
            carAccidentId = parameters.involvedVehicleId,
            isActive = parameters.isActive,
            driverSituationId = parameters.driverSituationId,
            firmPoints = parameters.firmPoints

        )
    }
}
