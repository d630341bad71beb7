/*
 * Handles clicks on the map screen. Kind chooses between opening the new-accident flow, showing
 * the filter sheet hosted as a child fragment, and swapping the totals button for the totals card
 * and back. Kinds 0 and 1 need a MapFragment as owner, while kinds 2 and 3 need a
 * FragmentMapBinding.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.accident.databinding.FragmentMapBinding
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.map.MapFilterFragment
import com.zalteto.srat.presentation.ui.map.MapFragment

// One listener class shared by several buttons; kind picks the action.
class MapClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as MapFragment).findNavController().navigate(R.id.to_newAccident, Bundle())
            1 -> {
                val fragment = owner as MapFragment
                // If filter_sheet holds no fragment, or one of another type, the cast on the next
                // line throws.
                val filterSheet = fragment.childFragmentManager.findFragmentById(R.id.filter_sheet)
                (filterSheet as MapFilterFragment).showSheet()
            }
            2 -> {
                val binding = owner as FragmentMapBinding
                // INVISIBLE keeps the button's layout space. Kind 3 reverses this, and its GONE
                // frees the card's space.
                binding.btnTotal.visibility = View.INVISIBLE
                binding.cardTotals.visibility = View.VISIBLE
            }
            3 -> {
                val binding = owner as FragmentMapBinding
                binding.btnTotal.visibility = View.VISIBLE
                binding.cardTotals.visibility = View.GONE
            }
            else -> throw NullPointerException()
        }
    }
}
