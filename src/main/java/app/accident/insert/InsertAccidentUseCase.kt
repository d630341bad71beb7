/*
 * Maps an InsertDriverParams bundle onto the repository's updateAccidentReport call. It passes all
 * seventeen fields in order and returns whatever that call yields as the result of execute. The
 * dispatcher is only handed on to the UseCase base class.
 */
package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertAccidentUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<InsertDriverParams, Resource<Int>>(dispatcher) {
    override fun execute(parameters: InsertDriverParams) = with(parameters) {
        // The arguments are positional, so their order must match the repository method's
        // parameter list. Swapping two arguments of the same type would still compile but send
        // values to the wrong parameters.
        repository.updateAccidentReport(
            driverId,
            driverTypeId,
            documentTypeId,
            documentNumber,
            birthDate,
            sexTypeId,
            names,
            lastName1,
            lastName2,
            licenseStatusId,
            hasPenalty,
            ethylDosajeTypeId,
            ethylDosajeResultId,
            driverStatusId,
            involvedVehicleId,
            driverSituationId,
            firmPoints
        )
    }
}
