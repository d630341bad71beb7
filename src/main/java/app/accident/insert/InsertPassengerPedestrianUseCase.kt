/*
 * Passes an InsertPassengerPedestrianParams bundle to the repository's insertAccident method. It
 * unpacks every field inside with(parameters) and returns the repository's result unchanged as the
 * result of execute.
 */
package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertPassengerPedestrianUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<InsertPassengerPedestrianParams, Resource<Int>>(dispatcher) {
    override fun execute(parameters: InsertPassengerPedestrianParams) = with(parameters) {
        // The argument order mirrors the params declaration. The nullable ids and birthDate are
        // passed on as null when unset, and no defaults are filled in here.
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
