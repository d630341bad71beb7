package accident.flow

import app.accident.entity.PlaceByLatLngEntity
import app.accident.insert.PlaceByLatLngParams
import app.core.result.ErrorDetail
import app.core.result.Event
import app.core.result.Resource
import app.core.util.toPlaceByLatLngView
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel
import kotlinx.coroutines.flow.collect

/**
 * Looks up place codes for a coordinate. Every emitted state is wrapped in an Event and published
 * on ubigeoResult.
 */
suspend fun getUbigeo(model: AccidentInformationViewModel, latitude: Double, longitude: Double) {
    val params = PlaceByLatLngParams(
        latitude = latitude,
        longitude = longitude
    )
    model.getUbigeoByLatLngUseCase(params).collect { result: Resource<List<PlaceByLatLngEntity>> ->
        model.ubigeoResult.value = Event(when (result) {
            is Resource.Success -> {
                // Only the first place is used. A success with an empty list becomes a failure.
                result.data.firstOrNull()?.let { Resource.Success(it.toPlaceByLatLngView()) }
                    ?: Resource.Failure(ErrorDetail.UnknownError)
            }
            is Resource.Failure -> {
                result
            }
            is Resource.Loading -> {
                result
            }
        })
    }
}
