/*
 * Runs the map accident search: execute unpacks every field of MapCarAccidentParams into
 * AccidentRepository.getMapAccidents and returns the repository's flow of Resource states
 * untouched. No filtering, defaults or validation happen here.
 */
package app.accident.usecase

import app.accident.entity.MapCarAccidentEntity
import app.data.accident.repository.AccidentRepository
import app.core.result.Resource
import app.core.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class MapCarAccidentUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<MapCarAccidentParams, Resource<MapCarAccidentEntity>>(dispatcher) {

    override fun execute(
        parameters: MapCarAccidentParams
    ): Flow<Resource<MapCarAccidentEntity>> {
        // Named arguments keep the three region ids and the two coordinate strings from being
        // swapped if the repository's parameter order changes; a new params field needs adding
        // both here and in the repository.
        return accidentRepository.getMapAccidents(
            carAccidentCode = parameters.carAccidentCode,
            carAccidentExternalCode = parameters.carAccidentExternalCode,
            accidentTypeId = parameters.accidentTypeId,
            otherAccidentType = parameters.otherAccidentType,
            startDate = parameters.startDate,
            endDate = parameters.endDate,
            isMoreThan30Days = parameters.isMoreThan30Days,
            departmentId = parameters.departmentId,
            provinceId = parameters.provinceId,
            districtId = parameters.districtId,
            radiusKm = parameters.radiusKm,
            latitude = parameters.latitude,
            longitude = parameters.longitude
        )
    }
}
