/*
 * Handles clicks on the third new-accident step, with a NewAccidentStep3Fragment as owner for
 * every valid kind. The actions are going back, opening date and time pickers seeded with the
 * current moment, checking permissions before launching the camera, and searching for police
 * stations near the fragment's current location. The pickers report back through
 * DatePickerListener and TimeSetListener, which receive the fragment. The permission path ends
 * either in requestPermissions or in launchCamera, and kinds outside 0 to 4 throw.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import accident.ui.DatePickerListener
import accident.ui.NewAccidentStep3Fragment
import accident.ui.TimeSetListener
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.SearchPoliceStationFragment
import java.util.Calendar
import timber.log.Timber

// One listener class shared by several buttons; kind picks the action.
class PickerClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as NewAccidentStep3Fragment).findNavController().navigateUp()
            1 -> {
                val fragment = owner as NewAccidentStep3Fragment
                val context = fragment.contextWrapper
                // When contextWrapper is null the click does nothing and no picker appears.
                if (context != null) {
                    // The starting values come from a fresh Calendar in the default time zone and
                    // are passed to the dialog unchanged.
                    val calendar = Calendar.getInstance()
                    val year = calendar[1]
                    val month = calendar[2]
                    val day = calendar[5]
                    val datePickerDialog =
                        DatePickerDialog(context, DatePickerListener(fragment), year, month, day)
                    datePickerDialog.show()
                }
            }
            2 -> {
                val fragment = owner as NewAccidentStep3Fragment
                val context = fragment.contextWrapper
                if (context != null) {
                    val calendar = Calendar.getInstance()
                    val hour = calendar[Calendar.HOUR_OF_DAY]
                    val minute = calendar[12]
                    val timePickerDialog =
                        TimePickerDialog(context, TimeSetListener(fragment), hour, minute, true)
                    timePickerDialog.show()
                }
            }
            3 -> {
                Timber.d("image")
                val fragment = owner as NewAccidentStep3Fragment
                // Because && binds tighter than ||, the request runs when camera permission is not
                // granted, or when both storage permissions are not granted. For example, with
                // camera and only read storage granted, the camera launches directly.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0
                    && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                    || ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") != 0
                ) {
                    // The rationale checks only log. They never change whether the request below
                    // is made.
                    if (fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Timber.e("rechazo los permiso de escritura externa")
                    }

                    if (fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        Timber.e("rechazo los permisos de c\u00e1mara")
                    }

                    val permissions =
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    // 100 is the request code for the permission result
                    fragment.requestPermissions(permissions, 100)
                } else {
                    // This is reached only when camera permission is granted and at least one
                    // storage permission is granted.
                    fragment.launchCamera()
                }
            }
            4 -> {
                val fragment = owner as NewAccidentStep3Fragment
                val searchSheet = fragment.childFragmentManager.findFragmentById(R.id.search_sheet) as SearchPoliceStationFragment
                // currentLocation must be set before this click, because !! throws on null here.
                val latitude = fragment.currentLocation!!.latitude
                searchSheet.searchNearestStations(latitude, fragment.currentLocation!!.longitude)
            }
            else -> throw NullPointerException()
        }
    }
}
