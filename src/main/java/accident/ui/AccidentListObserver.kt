package accident.ui

import android.view.View
import app.accident.data.state.Resource
import app.common.ui.helpers.AppHelpers
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.AccidentFragment
import com.zalteto.srat.presentation.ui.accident.CarAccidentView

/**
 * Only the three Resource states are handled; any other value is ignored, since the when has no
 * else branch.
 */
class AccidentListObserver(private val fragment: AccidentFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (p1) {
            is Resource.Success -> {
                z0.a.a.a("seems I found " + (p1.data as List<CarAccidentView>).size + " accidents")
                // Both visibilities come from the same list, so exactly one of the empty message
                // and the list is shown.
                fragment.binding.emptyResults.visibility =
                    if ((p1.data as List<CarAccidentView>).isEmpty()) View.VISIBLE else View.GONE
                fragment.binding.rcvAccidents.visibility = if (!(p1.data as List<CarAccidentView>).isEmpty()) View.VISIBLE else View.GONE

                // The header is always first, so the adapter list mixes one AccidentHeaderItem
                // with CarAccidentView items even when no accidents came back.
                val adapterList = mutableListOf<Any>()
                adapterList.add(
                    if (fragment.binding.edtAccidentCode.text.toString().isEmpty())
                        AccidentHeaderItem(fragment.getString(R.string.accidents_all_results))
                    else
                        AccidentHeaderItem(fragment.getString(R.string.accidents_results_by_code, fragment.binding.edtAccidentCode.text.toString()))
                )
                adapterList.addAll(p1.data as List<CarAccidentView>)
                fragment.accidentAdapter.submitList(adapterList)

                fragment.dismissLoading()
            }
            is Resource.Loading -> {
                z0.a.a.a("Loading...")
                fragment.showLoading()
            }
            is Resource.Failure -> {
                z0.a.a.a("Error!!")
                AppHelpers.errorHandler(fragment, p1.error.toString())
                fragment.dismissLoading()
            }
        }
    }
}
