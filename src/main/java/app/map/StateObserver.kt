/*
 * Turns each Resource emission into a UI change. Success queues an AccidentMapCallback and hides
 * the spinner. Loading shows the spinner. Failure toasts the error text and hides the spinner.
 */
package app.map

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import com.zalteto.srat.presentation.ui.map.MapFragment
import app.core.result.Resource
import app.map.model.MapCarAccidentView
import app.core.util.showToast
import timber.log.Timber

@SuppressLint("MissingPermission")
class StateObserver(val fragment: MapFragment) : Observer<Resource<MapCarAccidentView>> {

    override fun onChanged(state: Resource<MapCarAccidentView>) = when (state) {
        is Resource.Success -> {
            Timber.d("seems there're ${state.data.quantity} accidents on the map")
            // Passing this observer gives the callback its way to reach the fragment. If mapView
            // is null, nothing is drawn, but the spinner is still hidden.
            fragment.mapView?.getMapAsync(AccidentMapCallback(this, state))
            fragment.binding.loading.visibility = View.GONE
        }
        is Resource.Loading -> {
            Timber.d("Loading...")
            fragment.binding.loading.visibility = View.VISIBLE
        }
        is Resource.Failure -> {
            Timber.d("Error!!")
            fragment.showToast(state.error.toString())
            fragment.binding.loading.visibility = View.GONE
        }
    }
}
