package app.accident.insert

import app.core.domain.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertRoadSituationUseCase(
    private val repository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase(dispatcher) {
    override fun execute(parameters: Any?) = with(parameters as InsertRoadSituationParams) {
        // The three type ids are adjacent Ints, so swapping any two of them would compile
        // unnoticed.
        repository.updateAccident(carAccidentId, roadTypeId, otherRoadType, zoneTypeId, walkabilityTypeId)
    }
}
