/*
 * Tells ListAdapter how to diff station lists: entries with equal id_comisaria count as the same
 * row, and that row is rebound when equals reports any difference.
 */
package app.accident.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalteto.srat.presentation.ui.accident.PoliceStationView

object PoliceStationDiffCallback : DiffUtil.ItemCallback<PoliceStationView>() {
    override fun areContentsTheSame(
        oldItem: PoliceStationView,
        newItem: PoliceStationView
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: PoliceStationView,
        newItem: PoliceStationView
    ): Boolean = oldItem.id_comisaria == newItem.id_comisaria
}
