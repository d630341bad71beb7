/*
 * Works like the map listener for the guest map. Kind 0 opens the filter sheet from a
 * GuestMapFragment owner, kinds 1 and 2 open and close the totals card through a
 * FragmentMapBinding owner, and any other kind throws.
 */
package unnamed

import android.view.View
import app.accident.databinding.FragmentMapBinding
import app.map.GuestMapFragment
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.map.MapFilterFragment

// One listener class shared by several buttons; kind picks the action.
class MapFilterClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as GuestMapFragment
                val filterSheet = fragment.childFragmentManager.findFragmentById(R.id.filter_sheet)
                (filterSheet as MapFilterFragment).showSheet()
            }
            1 -> {
                val binding = owner as FragmentMapBinding
                // Kinds 1 and 2 are exact inverses, so after either one runs, only one of the
                // button and the card is visible.
                binding.btnTotal.visibility = View.INVISIBLE
                binding.cardTotals.visibility = View.VISIBLE
            }
            2 -> {
                val binding = owner as FragmentMapBinding
                binding.btnTotal.visibility = View.VISIBLE
                binding.cardTotals.visibility = View.GONE
            }
            else -> throw NullPointerException()
        }
    }
}
