/*
 * Handles each Resource from a delete request on the accident list. Loading shows progress and
 * Failure toasts the error. Success removes the accident whose id equals the returned number from
 * the adapter's current list. Both Success and Failure dismiss loading.
 */
package accident.ui

import app.core.result.Resource
import app.core.util.showToast
import com.zalteto.srat.presentation.ui.accident.AccidentFragment
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import timber.log.Timber

class DeleteAccidentObserver(private val fragment: AccidentFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (p1) {
            is Resource.Success<*> -> {
                Timber.d("seems I deleted accidentId:${(p1.data as Number).toInt()}, submitting new list again")

                val accidentAdapter = fragment.accidentAdapter
                // The success payload is read as the deleted id; casting to Number lets any
                // numeric payload type convert to Int.
                val deletedAccidentId = (p1.data as Number).toInt()

                // Keep the header items and every accident except the deleted one
                val newList = accidentAdapter.currentList.mapNotNull {
                    if (it is AccidentHeaderItem) it else null
                } + accidentAdapter.currentList.mapNotNull {
                    if (it is CarAccidentView) it else null
                }.filterNot { it.id == deletedAccidentId }

                accidentAdapter.submitList(newList)

                fragment.dismissLoading()
            }
            is Resource.Loading -> {
                Timber.d("Loading...")
                fragment.showLoading()
            }
            is Resource.Failure -> {
                Timber.d("Error!!")
                fragment.showToast(p1.error.toString())
                fragment.dismissLoading()
            }
        }
    }
}
