/*
 * Decides row identity and change for a list that mixes headers, car accidents, involved vehicles,
 * drivers, road situations and passengers or pedestrians. Rows of different kinds are never the
 * same, and the one shared instance is kept in the companion.
 */
package app.accident.adapter

import accident.ui.AccidentHeaderItem
import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import com.zalteto.srat.presentation.ui.accident.file.DriverView
import com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView
import com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView
import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView

class MixedItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Headers match only when fully equal, and every other kind matches on its own id. As a
     * result, an edited row keeps its position and is updated rather than removed and inserted
     * again.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is AccidentHeaderItem && newItem is AccidentHeaderItem -> {
                oldItem == newItem
            }

            oldItem is InvolvedVehicleView && newItem is InvolvedVehicleView -> {
                oldItem.involvedVehicleId == newItem.involvedVehicleId
            }

            // Unlike AccidentDiffCallback, which matches car accidents on externalCode, this
            // matches them on id.
            oldItem is CarAccidentView && newItem is CarAccidentView -> {
                oldItem.id == newItem.id
            }

            oldItem is DriverView && newItem is DriverView -> {
                oldItem.id == newItem.id
            }

            oldItem is RoadSituationView && newItem is RoadSituationView -> {
                oldItem.roadSituationId == newItem.roadSituationId
            }

            oldItem is PassengerPedestrianView && newItem is PassengerPedestrianView -> {
                // A passenger or pedestrian row gets its identity from getPersonId() instead of a
                // property.
                oldItem.getPersonId() == newItem.getPersonId()
            }

            else -> false
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Each listed kind compares its contents by equality. Any other pair, headers included, is
        // treated as unchanged, which is sound for headers because they only matched when equal.
        return when {
            oldItem is InvolvedVehicleView && newItem is InvolvedVehicleView -> {
                oldItem == newItem
            }

            oldItem is CarAccidentView && newItem is CarAccidentView -> {
                oldItem == newItem
            }

            oldItem is DriverView && newItem is DriverView -> {
                oldItem == newItem
            }

            oldItem is RoadSituationView && newItem is RoadSituationView -> {
                oldItem == newItem
            }

            oldItem is PassengerPedestrianView && newItem is PassengerPedestrianView -> {
                oldItem == newItem
            }

            else -> true
        }
    }

    companion object {
        val instance = MixedItemDiffCallback()
    }
}
