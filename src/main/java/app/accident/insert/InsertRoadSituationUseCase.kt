/*
 * Passes the five road-situation fields to the repository's saveRoadSituation in one call and
 * returns that call's value as the result of execute.
 */
package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertRoadSituationUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<InsertRoadSituationParams, Resource<Int>>(dispatcher) {
    override fun execute(parameters: InsertRoadSituationParams) = with(parameters) {
        // otherRoadType is passed on as given, whatever the value of roadTypeId.
        repository.saveRoadSituation(carAccidentId, roadTypeId, otherRoadType, zoneTypeId, walkabilityTypeId)
    }
}
