/*
 * Turns each accident-map Resource into UI. Success draws markers and shows the plural accident
 * count. Loading shows the map spinner and a loading message. Failure shows a toast and an error
 * message with the spinner hidden.
 */
package app.home

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.core.result.Resource
import app.core.util.showToast
import app.map.model.MapCarAccidentView
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.home.HomeFragment
import timber.log.Timber

class AccidentMapStateObserver<T>(val fragment: HomeFragment) : Observer<T> {
    override fun onChanged(it: T) {
        when (it) {
            is Resource.Success<*> -> {
                Timber.d(
                    "seems there're ${(it.data as MapCarAccidentView).quantity} accidents on the map"
                )
                // Markers are drawn once the map is ready; with no mapView this step is skipped,
                // but the count text below still updates.
                fragment.mapView?.getMapAsync(CarAccidentMarkersRenderer(this, it))
                // Takes the third component of the view as totals and the first component of
                // totals as the count. For example, a count of 3 selects the matching plural form
                // and fills its placeholder with 3.
                val (_, _, totals) = it.data as MapCarAccidentView
                val (quantity0) = totals
                fragment.binding.bewareDescription.text = fragment.resources.getQuantityString(
                    R.plurals.home_card_beware_description_success,
                    quantity0,
                    quantity0
                )
                fragment.binding.mapLoading.isVisible = false
            }
            is Resource.Loading -> {
                Timber.d("Loading...")
                fragment.binding.bewareDescription.text =
                    fragment.getString(R.string.home_card_beware_description_loading)
                fragment.binding.mapLoading.isVisible = true
            }
            is Resource.Failure -> {
                Timber.d("Error!!")
                fragment.showToast(it.error.toString())
                fragment.binding.bewareDescription.text =
                    fragment.getString(R.string.home_card_beware_description_error)
                fragment.binding.mapLoading.isVisible = false
            }
        }
    }

}
