package app.accident.insert

import app.accident.entity.PassengerPedestrianEntity
import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class FetchAccidentByIdUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Int, Resource<List<PassengerPedestrianEntity>>>(dispatcher) {

    /**
     * The Int parameter goes straight to getPassengersPedestrians, and no check is made on it here.
     */
    override fun execute(parameters: Int) = accidentRepository.getPassengersPedestrians(parameters)

}
