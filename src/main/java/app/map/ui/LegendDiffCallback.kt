/*
 * Diffs legend lists by treating the description as identity and full data equality as content.
 */
package app.map.ui

import androidx.recyclerview.widget.DiffUtil
import app.map.model.LegendView

object LegendDiffCallback : DiffUtil.ItemCallback<LegendView>() {
    override fun areContentsTheSame(oldItem: LegendView, newItem: LegendView): Boolean {
        return oldItem == newItem
    }

    /**
     * An entry with the same description but a new colour is rebound in place.
     */
    override fun areItemsTheSame(oldItem: LegendView, newItem: LegendView): Boolean {
        return oldItem.description == newItem.description
    }
}
