/*
 * Reacts to each Resource emitted for a list of accidents by updating the fragment's views.
 * Loading shows the loading indicator. Success switches between the empty-state text and the list,
 * then submits a header followed by the accidents to the adapter. Failure shows the error as a
 * toast. Success and Failure both dismiss loading, so the indicator is cleared however the request
 * ends.
 */
package accident.ui

import android.view.View
import app.core.result.Resource
import app.core.util.showToast
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.AccidentFragment
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import timber.log.Timber

class AccidentListObserver(private val fragment: AccidentFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (p1) {
            is Resource.Success<*> -> {
                Timber.d("seems I found " + (p1.data as List<CarAccidentView>).size + " accidents")
                // Exactly one of errorText and itemsRecycler is visible: the error text for an
                // empty list, the recycler otherwise.
                fragment.binding.errorText.visibility =
                    if ((p1.data as List<CarAccidentView>).isEmpty()) View.VISIBLE else View.GONE
                fragment.binding.itemsRecycler.visibility = if (!(p1.data as List<CarAccidentView>).isEmpty()) View.VISIBLE else View.GONE

                val adapterList = mutableListOf<Any>()
                // The header always comes first; an empty nameInput gives the all-results text,
                // while input such as "AB12" is formatted into the by-code text.
                adapterList.add(
                    if (fragment.binding.nameInput.text.toString().isEmpty())
                        AccidentHeaderItem(fragment.getString(R.string.accidents_all_results))
                    else
                        AccidentHeaderItem(fragment.getString(R.string.accidents_results_by_code, fragment.binding.nameInput.text.toString()))
                )
                adapterList.addAll(p1.data as List<CarAccidentView>)
                fragment.accidentAdapter.submitList(adapterList)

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
