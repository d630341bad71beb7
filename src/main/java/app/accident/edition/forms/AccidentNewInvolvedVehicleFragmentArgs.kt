/*
 * Rebuilds a fragment's navigation arguments from a Bundle. The data class holds whether the form
 * creates a new vehicle, the vehicle to edit and the accident id. fromBundle reads each key in
 * turn and throws on the first missing one rather than building a partial object. Every key must
 * be present, and only involvedVehicle may hold a null value.
 */
package app.accident.edition.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView
import java.io.Serializable

data class AccidentNewInvolvedVehicleFragmentArgs(
    @get:JvmName("isNew")
    val isNew: Boolean,
    val involvedVehicle: InvolvedVehicleView?,
    val carAccidentId: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccidentNewInvolvedVehicleFragmentArgs {
            // Bundle contents are unparcelled on first access, so the class loader must be set
            // before the first read for InvolvedVehicleView to resolve.
            bundle.classLoader = AccidentNewInvolvedVehicleFragmentArgs::class.java.classLoader
            val __isNew : Boolean
            if (bundle.containsKey("isNew")) {
                __isNew = bundle.getBoolean("isNew")
            } else {
                throw IllegalArgumentException("Required argument \"isNew\" is missing and does not have an android:defaultValue")
            }
            val __involvedVehicle : InvolvedVehicleView?
            if (bundle.containsKey("involvedVehicle")) {
                // The check is on the declared type, not on the stored value, so a type
                // implementing neither interface throws even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(InvolvedVehicleView::class.java) ||
                        Serializable::class.java.isAssignableFrom(InvolvedVehicleView::class.java))
                        {
                    __involvedVehicle = bundle.get("involvedVehicle") as InvolvedVehicleView?
                } else {
                    throw UnsupportedOperationException(InvolvedVehicleView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"involvedVehicle\" is missing and does not have an android:defaultValue")
            }
            val __carAccidentId : Int
            if (bundle.containsKey("carAccidentId")) {
                __carAccidentId = bundle.getInt("carAccidentId")
            } else {
                throw IllegalArgumentException("Required argument \"carAccidentId\" is missing and does not have an android:defaultValue")
            }
            return AccidentNewInvolvedVehicleFragmentArgs(__isNew, __involvedVehicle, __carAccidentId)
        }
    }
}
