package app.accident.insert

import app.accident.entity.DriverEntity
import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class FindAccidentByIdUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Int, Resource<List<DriverEntity>>>(dispatcher) {

    /**
     * The Int parameter goes straight to getDrivers, and its list is returned unchanged.
     */
    override fun execute(parameters: Int) = accidentRepository.getDrivers(parameters)

}
