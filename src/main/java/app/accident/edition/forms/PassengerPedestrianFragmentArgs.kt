/*
 * Holds the four navigation arguments of the passenger/pedestrian form and rebuilds them from a
 * Bundle. fromBundle reads the keys in turn, throws IllegalArgumentException for any that is
 * absent, and passes the values to the constructor. equals and hashCode are overridden together,
 * so the plate array is compared and hashed by content rather than by reference.
 */
package app.accident.edition.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalteto.srat.presentation.ui.accident.edition.forms.model.VehiclePlate
import com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView
import java.io.Serializable
import java.util.Arrays

/**
 * fromBundle requires all four keys, and only person may hold null.
 */
data class AccidentNewPassengerPedestrianFragmentArgs(
  val isNew: Boolean,
  val person: PassengerPedestrianView?,
  val involvedVehiclePlates: Array<VehiclePlate>,
  val carAccidentId: Int
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccidentNewPassengerPedestrianFragmentArgs) return false
    // The plate array is compared with contentEquals because default data class equality compares
    // arrays by identity, so equal plates would otherwise not match.
    return  isNew == other.isNew && person == other.person &&
        involvedVehiclePlates.contentEquals(other.involvedVehiclePlates) &&
        carAccidentId == other.carAccidentId
  }

  override fun hashCode(): Int {
  	// Each step multiplies by 31, and Arrays.hashCode matches contentEquals, so equal args hash
  	// alike; e.g. isNew true, person null, no plates and id 5 give 1, 31, 962, then 29827.
  	var result = if (isNew) 1 else 0
  	result = 31 * result + (person?.hashCode() ?: 0)
  	result = 31 * result + Arrays.hashCode(involvedVehiclePlates)
  	result = 31 * result + carAccidentId
  	return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccidentNewPassengerPedestrianFragmentArgs {
      // The class's own loader is set so that Parcelable values in the bundle can be unmarshalled
      // into app classes.
      bundle.classLoader = AccidentNewPassengerPedestrianFragmentArgs::class.java.classLoader
      val __isNew : Boolean
      if (bundle.containsKey("isNew")) {
        __isNew = bundle.getBoolean("isNew")
      } else {
        throw IllegalArgumentException("Required argument \"isNew\" is missing and does not have an android:defaultValue")
      }
      val __person : PassengerPedestrianView?
      if (bundle.containsKey("person")) {
        // This checks the declared class, not the stored value; the nullable cast lets a stored
        // null through.
        if (Parcelable::class.java.isAssignableFrom(PassengerPedestrianView::class.java)
            || Serializable::class.java.isAssignableFrom(PassengerPedestrianView::class.java)) {
          __person = bundle.get("person") as PassengerPedestrianView?
        } else {
          throw UnsupportedOperationException(PassengerPedestrianView::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
      }
      val __involvedVehiclePlates : Array<VehiclePlate>?
      if (bundle.containsKey("involvedVehiclePlates")) {
        // Each Parcelable element is cast to VehiclePlate, so an element of any other type throws
        // ClassCastException.
        __involvedVehiclePlates = bundle.getParcelableArray("involvedVehiclePlates")?.map {
        	it as VehiclePlate
        }?.toTypedArray()
        // A present key mapped to null is rejected here, unlike person.
        if (__involvedVehiclePlates == null) {
          throw IllegalArgumentException("Argument \"involvedVehiclePlates\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"involvedVehiclePlates\" is missing and does not have an android:defaultValue")
      }
      val __carAccidentId : Int
      if (bundle.containsKey("carAccidentId")) {
        __carAccidentId = bundle.getInt("carAccidentId")
      } else {
        throw IllegalArgumentException("Required argument \"carAccidentId\" is missing and does not have an android:defaultValue")
      }
      return AccidentNewPassengerPedestrianFragmentArgs(__isNew, __person, __involvedVehiclePlates,
          __carAccidentId)
    }
  }
}
