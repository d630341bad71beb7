/*
 * Orders stations by straight-line distance in meters from the given location, nearest first.
 */
package app.accident.adapter

import android.location.Location
import com.zalteto.srat.presentation.ui.accident.StationLoc
import java.util.Comparator

class StationDistanceComparator<T>(private val location: Location) : Comparator<T> {

    override fun compare(first: T, second: T) : Int {
        // Every element must be a StationLoc, or the cast throws ClassCastException; for stations
        // 300 m and 1200 m away the result is negative, so the nearer sorts first.
        with(first as StationLoc){
            val position0 = this.clLocation.distanceTo(location)
            with(second as StationLoc){
                val position1 = this.clLocation.distanceTo(location)
                return compareValues(position0 , position1)
            }
        }

    }
}
