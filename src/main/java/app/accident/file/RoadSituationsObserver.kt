/*
 * Applies road-situation list states to the fragment's UI: Loading shows the loading indicator,
 * and Success or Failure hides it again. A Success hands the list to the file adapter, and a
 * Failure shows the error as a toast. The indicator is only dismissed when a Success or Failure
 * arrives.
 */
package app.accident.file

import androidx.lifecycle.Observer
import app.core.result.Resource
import app.core.util.showToast
import com.zalteto.srat.presentation.ui.accident.file.AccidentFileFragment
import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView
import timber.log.Timber

class RoadSituationsObserver(
    private val fragment: AccidentFileFragment,
) : Observer<Resource<List<RoadSituationView>>> {
    override fun onChanged(it: Resource<List<RoadSituationView>>?) {
        when (it) {
            // A null value leaves the indicator and the adapter as they are.
            null -> Unit
            is Resource.Failure -> {
                Timber.d("error!!")
                // The message is the error object's toString result.
                fragment.showToast(it.error.toString())
                fragment.dismissLoading()
            }
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                Timber.d("seems i found ${it.data.size} road situations")
                fragment.fileAdapter.setRoadSituations(it.data)
                fragment.dismissLoading()
            }
        }
    }
}
