/*
 * Click handler that passes the row's station, fixed when the row is bound, to the adapter's
 * selection callback.
 */
package app.accident.adapter

import android.view.View
import com.zalteto.srat.presentation.ui.accident.PoliceStationView

class StationClickListener(
    private val station: PoliceStationView,
    private val listener: (PoliceStationView) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener(station)
    }
}
