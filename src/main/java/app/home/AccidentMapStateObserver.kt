package app.home

import androidx.core.view.isVisible
import app.core.Resource
import app.map.model.MapCarAccidentView
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.home.HomeFragment
import s0.o.c0

class AccidentMapStateObserver<T>(val fragment: HomeFragment) : c0<T> {
    override fun a(it: T) {
        when (it) {
            is Resource.Success -> {
                z0.a.a.a(
                    "seems there're ${(it.data as MapCarAccidentView).quantity} accidents on the map"
                )
                // With a null map no markers are drawn, but the text and spinner below still
                // update.
                fragment.map?.a(CarAccidentMarkersRenderer(this, it))
                val (_, _, totals) = it.data as MapCarAccidentView
                // The count shown comes from the first component of totals, not from quantity.
                val (quantity0) = totals
                // quantity0 is passed twice: once to select the plural form and once as the format
                // argument.
                fragment.binding.bewareDescription.text = fragment.resources.getQuantityString(
                    R.plurals.home_card_beware_description_success,
                    quantity0,
                    quantity0
                )
                fragment.binding.mapLoading.isVisible = false
            }
            is Resource.Loading -> {
                z0.a.a.a("Loading...")
                fragment.binding.bewareDescription.text =
                    fragment.getString(R.string.home_card_beware_description_loading)
                fragment.binding.mapLoading.isVisible = true
            }
            is Resource.Failure -> {
                z0.a.a.a("Error!!")
                showError(fragment, it.error.toString())
                fragment.binding.bewareDescription.text =
                    fragment.getString(R.string.home_card_beware_description_error)
                // The spinner is hidden on failure as well as success, so it never stays visible
                // after a result.
                fragment.binding.mapLoading.isVisible = false
            }
        }
    }

}
