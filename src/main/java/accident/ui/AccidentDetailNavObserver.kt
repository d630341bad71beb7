/*
 * Reacts to the state of a fetched accident detail for the step-4 fragment. Loading shows the
 * fragment's loading indicator. Success hides it and navigates to the edition destination, passing
 * the accident's external code and numeric id. Failure logs the error, shows it in a toast, hides
 * loading and pops the back stack. A null value or any other state does nothing.
 */
package accident.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.core.result.Resource
import app.core.util.showToast
import app.map.model.MapCarAccidentDetailView
import com.zalteto.srat.R
import timber.log.Timber

class AccidentDetailNavObserver(private val fragment: NewAccidentStep4Fragment): Observer<Resource<MapCarAccidentDetailView>> {
    override fun onChanged(result: Resource<MapCarAccidentDetailView>?) {
        when(result) {
            is Resource.Success -> {
                fragment.dismissLoading()
                // Both arguments come from the same success payload. The keys are plain strings,
                // so a typo or a renamed key is not caught at compile time.
                fragment.findNavController().navigate(R.id.to_accidentEdition,
                    Bundle().apply {
                        putString("carAccidentCode", result.data.carAccidentExternalCode)
                        putInt("carAccidentId", result.data.carAccidentId)
                    }
                )
            }
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Failure -> {
                Timber.d("Error: ${result.error}")
                fragment.showToast("No se pudo obtener el detalle del accidente: ${result.error}.")
                fragment.dismissLoading()
                fragment.findNavController().popBackStack()
            }
            else -> Unit
        }
    }
}
