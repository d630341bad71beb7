/*
 * Reads the accident edition screen's navigation arguments from a Bundle: a non-null accident code
 * string and an integer accident id. fromBundle throws IllegalArgumentException when either key is
 * absent or the code is null.
 */
package app.accident.edition

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccidentEditionFragmentArgs(
    val carAccidentCode: String,
    val carAccidentId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccidentEditionFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = AccidentEditionFragmentArgs::class.java.classLoader
            val __carAccidentCode : String?
            if (bundle.containsKey("carAccidentCode")) {
                __carAccidentCode = bundle.getString("carAccidentCode")
                if (__carAccidentCode == null) {
                    throw IllegalArgumentException("Argument \"carAccidentCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"carAccidentCode\" is missing and does not have an android:defaultValue")
            }
            val __carAccidentId : Int
            if (bundle.containsKey("carAccidentId")) {
                // getInt would return 0 for an absent key, so the containsKey check above is what
                // makes the id required.
                __carAccidentId = bundle.getInt("carAccidentId")
            } else {
                throw IllegalArgumentException("Required argument \"carAccidentId\" is missing and does not have an android:defaultValue")
            }
            return AccidentEditionFragmentArgs(__carAccidentCode, __carAccidentId)
        }
    }
}
