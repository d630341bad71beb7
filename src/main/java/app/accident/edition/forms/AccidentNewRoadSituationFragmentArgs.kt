/*
 * Rebuilds the road situation form's navigation arguments from a Bundle. fromBundle reads isNew,
 * then road, then carAccidentId, and throws IllegalArgumentException at the first key that is
 * missing, so a partly filled bundle never yields an instance.
 */
package app.accident.edition.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView
import java.io.Serializable

/**
 * Args Class for [AccidentNewRoadSituationFragment]
 * @param isNew [Boolean] Condición si es nuevo
 * @param road  [RoadSituationView] Situación
 * @param carAccidentId [Int] Id de accidente
 */
data class AccidentNewRoadSituationFragmentArgs(
    val isNew: Boolean,
    val road: RoadSituationView?,
    val carAccidentId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccidentNewRoadSituationFragmentArgs {
            // This is set before road is read, so that a Parcelable or Serializable
            // RoadSituationView stored in the bundle can be unmarshalled with this class's loader.
            bundle.classLoader = AccidentNewRoadSituationFragmentArgs::class.java.classLoader
            val isNew: Boolean
            if (bundle.containsKey("isNew")) {
                isNew = bundle.getBoolean("isNew")
            } else {
                throw IllegalArgumentException("Required argument \"isNew\" is missing and does not have an android:defaultValue")
            }
            val road: RoadSituationView?
            if (bundle.containsKey("road")) {
                // The key must be present, but the value stored under it may be null, which gives
                // a null road. The type check looks only at the class, so it has the same outcome
                // on every call.
                road = if (Parcelable::class.java.isAssignableFrom(RoadSituationView::class.java) || Serializable::class.java.isAssignableFrom(
                        RoadSituationView::class.java)
                ) {
                    bundle.get("road") as RoadSituationView?
                } else {
                    throw UnsupportedOperationException(RoadSituationView::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"road\" is missing and does not have an android:defaultValue")
            }
            val carAccidentId: Int
            if (bundle.containsKey("carAccidentId")) {
                // Presence is checked first because getInt returns 0 for an absent key, and that 0
                // would otherwise pass silently as an id.
                carAccidentId = bundle.getInt("carAccidentId")
            } else {
                throw IllegalArgumentException("Required argument \"carAccidentId\" is missing and does not have an android:defaultValue")
            }
            return AccidentNewRoadSituationFragmentArgs(isNew, road, carAccidentId)
        }

    }
}
