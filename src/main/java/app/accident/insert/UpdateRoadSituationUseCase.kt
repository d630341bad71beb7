/*
 * Sends one UpdateRoadSituationParams to the repository's createAccident and returns its
 * Resource<Int>, with no checks on the ids or on otherRoadType.
 */
package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRoadSituationUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<UpdateRoadSituationParams, Resource<Int>>(dispatcher) {

    /**
     * The arguments are named, so swapping two Int fields in the data class cannot send a value to
     * the wrong parameter.
     */
    override fun execute(parameters: UpdateRoadSituationParams) =
        with(parameters) {
            // Each field is forwarded by name to createAccident.
            accidentRepository.createAccident(roadSituationId = roadSituationId,
                carAccidentId = carAccidentId,
                roadTypeId = roadTypeId,
                otherRoadType = otherRoadType,
                zoneTypeId = zoneTypeId,
                walkabilityTypeId = walkabilityTypeId,
                isActive = isActive
            )
        }

}
