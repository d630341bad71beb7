package app.map

import androidx.lifecycle.Observer
import com.zalteto.srat.presentation.ui.map.MapFragment

class LegendObserver(private val fragment: MapFragment) : Observer<List<String?>?> {

    override fun onChanged(legendStrings: List<String?>?) {
        // A null list clears the adapter's current items.
        fragment.legendAdapter.submitList(legendStrings)
    }
}
