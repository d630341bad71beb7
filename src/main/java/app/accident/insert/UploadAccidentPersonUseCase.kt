package app.accident.insert

import app.accident.entity.PlaceByLatLngEntity
import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UploadAccidentPersonUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<PlaceByLatLngParams, Resource<List<PlaceByLatLngEntity>>>(dispatcher) {

    override fun execute(parameters: PlaceByLatLngParams) = with(parameters) {
        // Latitude and longitude are forwarded unchecked to getPlacesByLatLng, so out-of-range
        // values are not rejected here.
        accidentRepository.getPlacesByLatLng(
            latitude = latitude,
            longitude = longitude
        )
    }
}
