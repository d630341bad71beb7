/*
 * Forwards each observed value to the map detail fragment's legend adapter through submitList,
 * after an unchecked cast to a list that may be null.
 */
package accident.ui

import androidx.lifecycle.Observer
import com.zalteto.srat.presentation.ui.accident.AccidentMapDetailFragment

internal class LegendObserver<T>(private val fragment: AccidentMapDetailFragment) : Observer<T> {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(t: T) {
    val items = t as List<Nothing>?
    fragment.legendAdapter.submitList(items)
  }
}
