/*
 * List adapter for picker rows whose submitList diffs by SpinnerItemDiffCallback. Each bind sets
 * the checkbox text, a click listener and, depending on the item's state, the state icon.
 */
package app.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zalteto.srat.R
import app.accident.databinding.RowPickerBinding
import com.zalteto.srat.presentation.widget.SpinnerView

class SpinnerOptionAdapter(state: Int) :
    ListAdapter<SpinnerView.Item, OptionViewHolder>(SpinnerItemDiffCallback) {

    /**
     * Defaults to a no-op, so rows bound before a listener is assigned simply ignore taps.
     */
    var clickListener: (SpinnerView.Item) -> Unit = NoOpItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bind = RowPickerBinding.inflate(inflater, parent, false)
        return OptionViewHolder(bind)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        // The local copy fixes the listener at bind time, so a later assignment affects only rows
        // bound afterwards.
        val clickListener = clickListener
        holder.binding.apply {
            cbOption.text = item.description
            // Each bind installs a new ItemClickListener, replacing the one left from the row's
            // previous item.
            cbOption.setOnClickListener(ItemClickListener(item, clickListener))
            // -1 hides the state icon and 0 shows the green circle (visible again on a recycled
            // row); any other state leaves ivState as it was.
            when (item.state) {
                -1 -> ivState.visibility = View.GONE
                0 -> {
                    ivState.visibility = View.VISIBLE
                    ivState.setBackgroundResource(R.drawable.ic_circle_green)
                }
            }
        }
    }

    object NoOpItemClickListener : (SpinnerView.Item) -> Unit {
        override fun invoke(item: SpinnerView.Item) {}
    }
}
