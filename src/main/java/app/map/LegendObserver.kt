/*
 * Forwards every legend list it observes, including null, to the fragment's legend adapter as it
 * arrives.
 */
package app.map

import androidx.lifecycle.Observer
import app.map.model.LegendView
import com.zalteto.srat.presentation.ui.map.MapFragment

class LegendObserver(private val fragment: MapFragment) : Observer<List<LegendView>?> {

    override fun onChanged(legendStrings: List<LegendView>?) {
        fragment.legendAdapter.submitList(legendStrings)
    }
}
