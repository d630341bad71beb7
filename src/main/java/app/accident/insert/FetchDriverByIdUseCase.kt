/*
 * Wraps one repository call: the Int id goes to getRoadSituations, and that Resource-wrapped list
 * of RoadSituationEntity is the use case's result.
 */
package app.accident.insert

import app.accident.entity.RoadSituationEntity
import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class FetchDriverByIdUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) :
    UseCase<Int, Resource<List<RoadSituationEntity>>>(dispatcher) {

    /**
     * The id is not checked and the result is not mapped.
     */
    override fun execute(parameters: Int) = accidentRepository.getRoadSituations(parameters)

}
