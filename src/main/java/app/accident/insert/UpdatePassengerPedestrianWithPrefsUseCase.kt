package app.accident.insert

import app.accident.entity.CarAccidentEntity
import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class UpdatePassengerPedestrianWithPrefsUseCase(
    private val accidentRepository: AccidentRepository,
    private val prefs: PreferenceStore,
    dispatcher: CoroutineDispatcher
) : UseCase<AccidentParams, Resource<List<CarAccidentEntity>>>(dispatcher) {

    /**
     * The parameter fields go to the repository by position, in their declared order.
     */
    override fun execute(parameters: AccidentParams): Flow<Resource<List<CarAccidentEntity>>> {

        // The user code is read once, when execute is called, so every collection of the returned
        // flow carries that same value.
        val userCode = prefs.currentUserCode

        // The search results are wrapped together with the current user's code
        return AccidentsFlow(
            accidentRepository.getAccidents(
                parameters.id,
                parameters.externalCode,
                parameters.startDate,
                parameters.endDate,
                parameters.typeId,
                parameters.otherType,
                parameters.take,
                parameters.index,
                parameters.order,
                parameters.profileId,
                parameters.upiatId,
                parameters.dptId,
                parameters.provId,
                parameters.distId,
                parameters.radiusKm,
                parameters.latitude,
                parameters.longitude
            ),
            userCode
        )
    }
}
