/*
 * Fetches the detail of one accident by its Int id, returning the flow from
 * AccidentRepository.getAccidentDetail unchanged; both the Resource and the entity inside it may
 * be null.
 */
package app.accident.usecase

import app.accident.entity.MapCarAccidentDetailEntity
import app.data.accident.repository.AccidentRepository
import app.core.result.Resource
import app.core.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class AccidentByIdUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Int, Resource<MapCarAccidentDetailEntity?>?>(dispatcher) {
    override fun execute(parameters: Int): Flow<Resource<MapCarAccidentDetailEntity?>?> {
        return accidentRepository.getAccidentDetail(parameters)
    }
}
