package accident.ui

import app.accident.insert.PlaceByLatLngParams
import app.common.Resource
import app.ui.helpers.extractUbigeoCode
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import kotlinx.coroutines.flow.collect
import timber.log.Timber

/**
 * Collects until the flow ends. Only a success updates placeSource, using the first place;
 * failures and loading are just logged.
 */
suspend fun NewAccidentViewModel.getUbigeo(lat: Double, lng: Double) =
    getPlacesByLatLngUseCase(PlaceByLatLngParams(latitude = lat, longitude = lng))
        .collect { result ->
            when (result) {
                is Resource.Success -> placeSource.value = result.data.first().extractUbigeoCode()
                is Resource.Failure -> Timber.d("error ${result.data}")
                is Resource.Loading -> Timber.d("Loading..")
            }
        }
