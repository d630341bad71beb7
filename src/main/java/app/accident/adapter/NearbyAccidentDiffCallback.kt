/*
 * Matches nearby accident rows by id and treats a row as unchanged only when the whole
 * CarAccidentView is equal. NearbyAccidentAdapter uses the one shared instance kept in the
 * companion.
 */
package app.accident.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalteto.srat.presentation.ui.accident.CarAccidentView

class NearbyAccidentDiffCallback : DiffUtil.ItemCallback<CarAccidentView>() {

    override fun areItemsTheSame(oldItem: CarAccidentView, newItem: CarAccidentView): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CarAccidentView, newItem: CarAccidentView): Boolean {
        return oldItem == newItem
    }

    companion object {
        val instance = NearbyAccidentDiffCallback()
    }
}
