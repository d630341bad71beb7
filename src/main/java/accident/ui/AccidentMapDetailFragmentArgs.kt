/*
 * Reads the required carAccident navigation argument out of a Bundle and wraps it in an immutable
 * value object. fromBundle throws instead of returning a partial result whenever the argument is
 * missing, null or of an unsupported type.
 */
package accident.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import java.io.Serializable

data class AccidentMapDetailFragmentArgs(
  val carAccident: CarAccidentView
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccidentMapDetailFragmentArgs {
      // The bundle's class loader is set first so the stored CarAccidentView can be unmarshalled.
      bundle.classLoader = AccidentMapDetailFragmentArgs::class.java.classLoader
      val __carAccident : CarAccidentView?
      if (bundle.containsKey("carAccident")) {
        if (Parcelable::class.java.isAssignableFrom(CarAccidentView::class.java) ||
            Serializable::class.java.isAssignableFrom(CarAccidentView::class.java)) {
          __carAccident = bundle.get("carAccident") as CarAccidentView?
        } else {
          throw UnsupportedOperationException(CarAccidentView::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because the argument is non-null.
        if (__carAccident == null) {
          throw IllegalArgumentException("Argument \"carAccident\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carAccident\" is missing and does not have an android:defaultValue")
      }
      return AccidentMapDetailFragmentArgs(__carAccident)
    }
  }
}
