/*
 * Shows nearby car accidents as one card per CarAccidentView, with no headers and no click
 * handling. onCreateViewHolder inflates the card and collects its children into a
 * NearbyCarAccidentBinding, failing with the missing view's resource name. onBindViewHolder fills
 * in the code, address, type, time and distance. NearbyAccidentDiffCallback decides row identity
 * and change.
 */
package app.accident.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import app.accident.databinding.NearbyCarAccidentBinding
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.CarAccidentView

class NearbyAccidentAdapter :
    ListAdapter<CarAccidentView, NearbyAccidentHolder>(NearbyAccidentDiffCallback.instance) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyAccidentHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_nearby_car_accident, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.accident_address
        // missingId is updated before each lookup, and the first null lookup leaves the block
        // early. If accident_mtr_away is absent, for example, the exception below names that id.
        run findViews@{
            val accidentAddress = view.findViewById<TextView>(R.id.accident_address) ?: return@findViews
            missingId = R.id.accident_code
            val accidentCode = view.findViewById<TextView>(R.id.accident_code) ?: return@findViews
            missingId = R.id.accident_hours_ago
            val accidentHoursAgo = view.findViewById<TextView>(R.id.accident_hours_ago) ?: return@findViews
            missingId = R.id.accident_mtr_away
            val accidentMtrAway = view.findViewById<TextView>(R.id.accident_mtr_away) ?: return@findViews
            missingId = R.id.accident_type
            val accidentType = view.findViewById<TextView>(R.id.accident_type) ?: return@findViews
            // The root is the card and is passed both as the binding's root and as its card field.
            // A root that is not a CardView throws ClassCastException here.
            val accidentCard = view as CardView
            missingId = R.id.leftBorder
            val leftBorder = view.findViewById<View>(R.id.leftBorder) ?: return@findViews
            val binding = NearbyCarAccidentBinding(
                accidentCard,
                accidentAddress,
                accidentCode,
                accidentHoursAgo,
                accidentMtrAway,
                accidentType,
                accidentCard,
                leftBorder
            )
            // This returns from onCreateViewHolder, so the throw below runs only when a lookup
            // failed.
            return NearbyAccidentHolder(binding)
        }
        // getResourceName turns the last stored id into a readable resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: NearbyAccidentHolder, position: Int) {
        with(holder) {
            val item = getItem(position)
            val res = itemView.resources
            // The distance comes in kilometres and is shown in metres. The same number chooses
            // the plural form and fills its placeholder.
            val meters = item.kmAway * 1000

            // The quantity has to be an Int, so kmAway multiplied by 1000 always gives a whole
            // multiple of 1000. For example, kmAway 2 gives 2000 metres.
            val metersAway = res.getQuantityString(
                R.plurals.meters_away,
                meters,
                meters
            )

            with(binding) {
                accidentCode.text = item.externalCode
                accidentAddress.text = item.address
                accidentType.text = item.typeDescription
                // The time text is shown exactly as the item supplies it, without any formatting.
                accidentHoursAgo.text = item.time
                accidentMtrAway.text = metersAway
            }
        }
    }
}
