package app.accident.usecase

import app.accident.entity.MapCarAccidentEntity
import app.data.accident.repository.AccidentRepository
import app.core.result.Resource
import app.core.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Forwards every MapCarAccidentParams field to the repository without checks or defaults, so null
 * start and end dates arrive as null.
 */
class MapCarAccidentUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<MapCarAccidentParams, Resource<MapCarAccidentEntity>>(dispatcher) {

    override fun execute(
        parameters: MapCarAccidentParams
    ): Flow<Resource<MapCarAccidentEntity>> {
        // The thirteen values go by position, in the params' declared order.
        return accidentRepository.getMapAccidents(
            parameters.carAccidentCode,
            parameters.carAccidentExternalCode,
            parameters.accidentTypeId,
            parameters.otherAccidentType,
            parameters.startDate,
            parameters.endDate,
            parameters.isMoreThan30Days,
            parameters.departmentId,
            parameters.provinceId,
            parameters.districtId,
            parameters.radiusKm,
            parameters.latitude,
            parameters.longitude
        )
    }
}
