/*
 * Rebuilds the fragment's two navigation arguments from a Bundle and never falls back to a
 * default. fromBundle reads the integer id first and then the CarAccidentView. It returns only
 * when both keys are present and the view is non-null; otherwise it throws.
 */
package app.accident.file

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import java.io.Serializable

data class AccidentFileFragmentArgs(
    val carAccidentId: Int,
    val accidentGeneralData: CarAccidentView
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccidentFileFragmentArgs {
            // The class loader must be set before any read, so the bundle can unparcel
            // CarAccidentView, which the default loader may not resolve.
            bundle.classLoader = AccidentFileFragmentArgs::class.java.classLoader
            val __carAccidentId : Int
            // The key check is needed because getInt returns 0 for a missing key, and that would
            // look the same as a real id of 0.
            if (bundle.containsKey("carAccidentId")) {
                __carAccidentId = bundle.getInt("carAccidentId")
            } else {
                throw IllegalArgumentException("Required argument \"carAccidentId\" is missing and does not have an android:defaultValue")
            }
            val __accidentGeneralData : CarAccidentView
            if (bundle.containsKey("accidentGeneralData")) {
                // This type check runs on every read, so a CarAccidentView that was neither
                // Parcelable nor Serializable would throw even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(CarAccidentView::class.java) ||
                        Serializable::class.java.isAssignableFrom(CarAccidentView::class.java)) {
                    // A key stored with a null value passes containsKey, but the elvis operator
                    // rejects it, so the non-null property never holds null.
                    @Suppress("UNCHECKED_CAST")
                    __accidentGeneralData = bundle.get("accidentGeneralData") as CarAccidentView?
                            ?: throw IllegalArgumentException("Argument \"accidentGeneralData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CarAccidentView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accidentGeneralData\" is missing and does not have an android:defaultValue")
            }
            return AccidentFileFragmentArgs(__carAccidentId, __accidentGeneralData)
        }
    }
}
