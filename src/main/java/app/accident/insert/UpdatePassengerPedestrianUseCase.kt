/*
 * Turns an UpdatePassengerPedestrianParams into a single insertAccidentRecord call on the
 * repository, and that call's Resource<Int> is the result. No validation or mapping happens in
 * between.
 */
package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdatePassengerPedestrianUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<UpdatePassengerPedestrianParams, Resource<Int>>(dispatcher) {

    /**
     * with(parameters) lets all seventeen fields be read without a prefix.
     */
    override fun execute(parameters: UpdatePassengerPedestrianParams) = with(parameters) {
        // The arguments are named, so reordering the data class fields cannot mix up the many Int
        // ids, and the six nullable fields pass through as null when unset.
        accidentRepository.insertAccidentRecord(
            personTypeId = personTypeId,
            accidentPersonCode = accidentPersonCode,
            pedestrianId = pedestrianId,
            occupantId = occupantId,
            passengerId = passengerId,
            transitAccidentId = transitAccidentId,
            personSituationId = personSituationId,
            documentTypeId = documentTypeId,
            documentNumber = documentNumber,
            birthDate = birthDate,
            sexTypeId = sexTypeId,
            names = names,
            lastName1 = lastName1,
            lastName2 = lastName2,
            initialStatusId = initialStatusId,
            involvedVehicleId = involvedVehicleId,
            isActive = isActive
        )
    }

}
