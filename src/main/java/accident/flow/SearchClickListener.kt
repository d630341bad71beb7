package accident.flow

import android.view.View
import app.core.util.showToast
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.SearchPoliceStationFragment

/**
 * Searches for police stations near the entered coordinates. The search_sheet child must be a
 * SearchPoliceStationFragment; a field that does not parse as a double shows a message instead.
 */
class SearchClickListener(private val fragment: AccidentInformationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val latitude = fragment.binding.edtLatitude.text.toString().toDoubleOrNull()
        val longitude = fragment.binding.edtLongitude.text.toString().toDoubleOrNull()
        if (latitude == null || longitude == null) return fragment.showToast(R.string.invalid_coordinates)
        (fragment.childFragmentManager.findFragmentById(R.id.search_sheet) as SearchPoliceStationFragment)
            .searchNearestStations(latitude, longitude)
    }
}
