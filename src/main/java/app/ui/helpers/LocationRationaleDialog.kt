/*
 * Shows a dialog that explains why fine location access is needed. OK asks the parent fragment to
 * request the permission, and Cancel only dismisses.
 */
package app.ui.helpers

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalteto.srat.R

class LocationRationaleDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
       return  MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.my_location_rationale)
            setPositiveButton(android.R.string.ok) { _, _ ->
                requireParentFragment().requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
            }
            setNegativeButton(android.R.string.cancel, null)
        }.create()
    }
}
