/*
 * Resolves coordinates to a place. The function suspends until the use case flow completes. On
 * success, the first returned place is converted and stored in placeSource; an empty list leaves
 * it unchanged. Failure and loading states are only logged.
 */
package accident.ui

import app.accident.insert.PlaceByLatLngParams
import app.core.result.Resource
import app.core.util.toPlaceByLatLngView
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import kotlinx.coroutines.flow.collect
import timber.log.Timber

suspend fun NewAccidentViewModel.getUbigeo(lat: Double, lng: Double) =
    getPlacesByLatLngUseCase(PlaceByLatLngParams(latitude = lat, longitude = lng))
        .collect { result ->
            when (result) {
                is Resource.Success -> result.data.firstOrNull()?.let { placeSource.value = it.toPlaceByLatLngView() }
                is Resource.Failure -> Timber.d("error ${result.error}")
                is Resource.Loading -> Timber.d("Loading..")
            }
        }
