package accident.flow

import android.view.View
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.SearchPoliceStationFragment

/**
 * Searches for police stations near the entered coordinates. The search_sheet child must be a
 * SearchPoliceStationFragment, and both fields must parse as doubles.
 */
class SearchClickListener(private val fragment: AccidentInformationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.childFragmentManager.findFragmentById(R.id.search_sheet) as SearchPoliceStationFragment)
            .searchNearestStations(fragment.binding.edtLatitude.text.toString().toDouble(), fragment.binding.edtLongitude.text.toString().toDouble())
    }
}
