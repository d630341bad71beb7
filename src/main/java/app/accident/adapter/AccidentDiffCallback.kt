/*
 * Tells a list differ whether two rows of a mixed header-and-accident list are the same row and
 * whether that row needs redrawing. CarAccidentAdapter uses the one shared instance kept in the
 * companion.
 */
package app.accident.adapter

import accident.ui.AccidentHeaderItem
import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.zalteto.srat.presentation.ui.accident.CarAccidentView

class AccidentDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is AccidentHeaderItem && newItem is AccidentHeaderItem -> {
                oldItem == newItem
            }

            oldItem is CarAccidentView && newItem is CarAccidentView -> {
                oldItem.externalCode == newItem.externalCode
            }

            else -> false
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Headers count as the same row only when they are fully equal, so they need no second
        // check here. Any other pair is reported as unchanged.
        return if (oldItem is CarAccidentView && newItem is CarAccidentView) {
            oldItem == newItem
        } else true
    }

    companion object {
        val instance = AccidentDiffCallback()
    }
}
