/*
 * Rebuilds the new-driver screen's navigation arguments from a Bundle, with toString printing the
 * plate array's contents. fromBundle reads three keys and throws IllegalArgumentException if any
 * key is absent, because none of them has a default. The driver key must be present, but its value
 * may be null. The plate array may not be null, and each of its elements is cast to VehiclePlate.
 */
package app.accident.edition.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalteto.srat.presentation.ui.accident.edition.forms.model.VehiclePlate
import com.zalteto.srat.presentation.ui.accident.file.DriverView
import java.io.Serializable

data class NewDriverFragmentArgs(
    val isNew: Boolean,
    val driver: DriverView?,
    val involvedVehiclePlates: Array<out VehiclePlate>
) : NavArgs {

    override fun toString(): String =
        "AccidentNewDriverFragmentArgs(isNew=$isNew, driver=$driver, involvedVehiclePlates=${involvedVehiclePlates.contentToString()})"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewDriverFragmentArgs {
            // Sets the class loader before anything is read, so that parcelable values in the
            // bundle can be rebuilt as this app's classes.
            bundle.classLoader = NewDriverFragmentArgs::
            class.java.classLoader
            val __isNew : Boolean
            if (bundle.containsKey("isNew")) {
                __isNew = bundle.getBoolean("isNew")
            } else {
                throw IllegalArgumentException("""Required argument "isNew" is missing and does not have an android:defaultValue""")
            }
            val __driver : DriverView?
            if (bundle.containsKey("driver")) {
                // Checks the DriverView class at runtime and not the stored value. A class that is
                // neither Parcelable nor Serializable throws UnsupportedOperationException, even
                // when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(DriverView::class.java) || Serializable::class.java.isAssignableFrom(DriverView::class.java)) {
                    __driver = bundle.get("driver") as DriverView?
                } else {
                    throw UnsupportedOperationException("${DriverView::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("""Required argument "driver" is missing and does not have an android:defaultValue""")
            }
            val __involvedVehiclePlates : Array<out VehiclePlate>
            if (bundle.containsKey("involvedVehiclePlates")) {
                // getParcelableArray gives Array<Parcelable>, so each element is cast. An element
                // of another type fails with ClassCastException, and a stored null becomes the
                // IllegalArgumentException below.
                __involvedVehiclePlates = bundle.getParcelableArray("involvedVehiclePlates")?.map {
                        it as VehiclePlate
                    }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"involvedVehiclePlates\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("""Required argument "involvedVehiclePlates" is missing and does not have an android:defaultValue""")
            }
            return NewDriverFragmentArgs(__isNew, __driver, __involvedVehiclePlates)
        }
    }
}
