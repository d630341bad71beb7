/*
 * Supplies the body of a map marker's info window. It fills one inflated layout from the detail
 * field, so detail has to be set before the window is shown.
 */
package app.map.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zalteto.srat.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import app.core.util.convertDate
import app.map.model.MapCarAccidentDetailView

class CustomInfoWindowAdapter(inflater : LayoutInflater, val context : Context) :
    GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once with no parent and reused for every marker, so each call overwrites the
     * previous texts.
     */
    val infoView = inflater.inflate(R.layout.custom_info_window,null)
    var detail:MapCarAccidentDetailView? = null

    override fun getInfoContents(marker: Marker): View {

            val accidentType = infoView.findViewById<TextView>(R.id.accidentType)
            val accidentDescription = infoView.findViewById<TextView>(R.id.accidentDescription)
            val accidentDateTime = infoView.findViewById<TextView>(R.id.accidentDateTime)

            accidentType.text = detail?.accidentType
            accidentDescription.text = detail?.factDetail

            // Reformats a registration date in the pattern yyyy-MM-dd'T'HH:mm:ss as dd/MM/yyyy.
            // When detail is null, the date and time arguments are both null.
            val date = detail?.registrationDate?.convertDate("yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy")
            accidentDateTime.text = context.getString(R.string.accident_date_time,date,detail?.registrationTime)

        return infoView
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Null keeps the default window frame around getInfoContents(Marker).
        return null
    }
}
