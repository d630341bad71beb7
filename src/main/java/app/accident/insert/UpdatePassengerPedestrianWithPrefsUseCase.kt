/*
 * Runs an accident search through getAccidents and wraps its results in AccidentsFlow together
 * with the current user's code from PreferenceStore.
 */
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
     * Several AccidentParams fields are forwarded under other names: externalCode goes to
     * isSearch, typeId to city, otherType to otherCriteria, index to skip, profileId to
     * typeIncident, upiatId to specialty and radiusKm to rangeInKm.
     */
    override fun execute(parameters: AccidentParams): Flow<Resource<List<CarAccidentEntity>>> {

        // The code is read once, when execute runs, and this value is what AccidentsFlow receives;
        // a later change in prefs is not read again here.
        val userCode = prefs.currentUserCode

        // The search results are wrapped together with the current user's code
        return AccidentsFlow(
            accidentRepository.getAccidents(
                id = parameters.id,
                isSearch = parameters.externalCode,
                start = parameters.startDate,
                end = parameters.endDate,
                city = parameters.typeId,
                otherCriteria = parameters.otherType,
                take = parameters.take,
                skip = parameters.index,
                orderedBy = parameters.order,
                typeIncident = parameters.profileId,
                specialty = parameters.upiatId,
                department = parameters.dptId,
                province = parameters.provId,
                district = parameters.distId,
                rangeInKm = parameters.radiusKm,
                latitude = parameters.latitude,
                longitude = parameters.longitude
            ),
            userCode
        )
    }
}
