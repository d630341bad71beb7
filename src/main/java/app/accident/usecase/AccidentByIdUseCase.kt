package app.accident.usecase

import app.accident.entity.AccidentEntity
import app.data.accident.repository.AccidentRepository
import app.shared.result.Resource
import app.shared.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class AccidentByIdUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Int, Resource<AccidentEntity?>?>(dispatcher) {
    /**
     * The Int id goes straight to getAccidentDetail, and the flow comes back unchanged.
     */
    override fun execute(parameters: Int): Flow<Resource<AccidentEntity?>?> {
        return accidentRepository.getAccidentDetail(parameters)
    }
}
