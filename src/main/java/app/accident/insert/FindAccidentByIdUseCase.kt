package app.accident.insert

import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class FindAccidentByIdUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Int, Resource<List<Department>>>(dispatcher) {

    /**
     * The Int parameter goes straight to getDepartments, and its list is returned unchanged.
     */
    override fun execute(parameters: Int) = accidentRepository.getDepartments(parameters)

}
