/*
 * Diff rules for the option list. Rows with the same code count as the same entry, and they are
 * rebound only when equals reports a difference.
 */
package app.picker

import androidx.recyclerview.widget.DiffUtil
import com.zalteto.srat.presentation.widget.SpinnerView

object SpinnerItemDiffCallback : DiffUtil.ItemCallback<SpinnerView.Item>() {
    override fun areItemsTheSame(
        oldItem: SpinnerView.Item,
        newItem: SpinnerView.Item
    ): Boolean {
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(
        oldItem: SpinnerView.Item,
        newItem: SpinnerView.Item
    ): Boolean {
        return oldItem == newItem
    }
}
