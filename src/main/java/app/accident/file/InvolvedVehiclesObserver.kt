/*
 * Drives the accident file screen from a Resource of involved vehicle views. Loading shows the
 * fragment's loading indicator, and Success passes the list to the file adapter. Failure toasts
 * the error's toString. Both Success and Failure dismiss the indicator, and a null value leaves
 * the screen unchanged.
 */
package app.accident.file

import androidx.lifecycle.Observer
import app.core.result.Resource
import app.core.util.showToast
import com.zalteto.srat.presentation.ui.accident.file.AccidentFileFragment
import com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView
import timber.log.Timber

/**
 * Shows the accident's involved vehicles in the accident file; a failure shows its error.
 */
class InvolvedVehiclesObserver(
    private val fragment: AccidentFileFragment,
) : Observer<Resource<List<InvolvedVehicleView>>> {
    override fun onChanged(it: Resource<List<InvolvedVehicleView>>?) {
        when (it) {
            null -> Unit
            is Resource.Failure -> {
                Timber.d("error!!")
                // For an object error such as UnauthorizedError this is the default toString,
                // which carries the class name.
                fragment.showToast(it.error.toString())
                fragment.dismissLoading()
            }
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                Timber.d("seems i found ${it.data.size} involved vehicles")
                // An empty list still counts as Success and clears the adapter's vehicles.
                fragment.fileAdapter.setInvolvedVehicles(it.data)
                fragment.dismissLoading()
            }
        }
    }
}
