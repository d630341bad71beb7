/*
 * On click, uses the fragment's current coordinates in three steps. It requests location info and
 * searches for accidents around that point over the last day. It then calls postSuccess on the
 * view model. Without coordinates, it only shows a toast.
 */
package accident.ui

import android.view.View
import app.accident.databinding.MapFormBinding
import app.accident.insert.AccidentParams
import app.core.util.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SubmitAccidentClickListener(
    private val binding: MapFormBinding,
    private val fragment: AccidentLocationFragment,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (fragment.currentLatLng != null) {
            val latLng = fragment.currentLatLng!!
            fragment.viewModel.getUbigeoInfo(latLng.latitude, latLng.longitude)
            fragment.viewModel.searchAccidents(
                AccidentParams(
                    "",
                    "",
                    // Search range: from one day ago until now
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.US
                    ).format(
                        Calendar.getInstance()
                            .apply { add(Calendar.DAY_OF_MONTH, -1) }.time
                    ),
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.US
                    ).format(Calendar.getInstance().time),
                    0,
                    "",
                    10,
                    0,
                    0,
                    0,
                    0,
                    "",
                    "",
                    "",
                    1,
                    latLng.latitude.toString(),
                    latLng.longitude.toString()
                )
            )
            fragment.viewModel.postSuccess()
        } else {
            fragment.showToast("Debe obtener cooordenadas del accidente")
        }
    }
}
