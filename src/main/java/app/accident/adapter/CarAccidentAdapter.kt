/*
 * Shows a list that mixes section headers and car accident cards. getItemViewType uses each row's
 * layout id as its view type, onCreateViewHolder turns that type back into the matching holder,
 * and onBindViewHolder fills the holder from the item at the same position. Card clicks go through
 * four callback properties, and each listener captures the callback values current at bind time. A
 * callback assigned later reaches a row only after that row is bound again. AccidentDiffCallback
 * decides row identity and change.
 */
package app.accident.adapter

import accident.ui.AccidentHeaderItem
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import app.accident.databinding.CarAccidentItemBinding
import app.accident.databinding.SectionHeaderBinding
import app.core.util.convertDate
import app.core.util.toIntOrZero
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import unnamed.CarAccidentClickListener

/**
 * Items are held as Any, so each row must be a CarAccidentView or an AccidentHeaderItem. Any other
 * item makes getItemViewType throw.
 */
class CarAccidentAdapter : ListAdapter<Any, AccidentHolder>(AccidentDiffCallback.instance) {

    /**
     * Each callback defaults to doing nothing, so clicking a row before its owner assigns a
     * handler is harmless.
     */
    var onCarAccidentClick: (CarAccidentView) -> Unit = {}
    var onEditAccidentClick: (String, Int) -> Unit = { _, _ -> }
    var onMapDetailClick: (CarAccidentView) -> Unit = {}
    var onDeleteAccidentClick: (CarAccidentView) -> Unit = {}

    /**
     * Layout resource ids double as view types, so the value returned here is exactly what
     * onCreateViewHolder switches on. An item of any other class throws IllegalStateException, and
     * the message names that class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CarAccidentView -> R.layout.item_car_accident
            is AccidentHeaderItem -> R.layout.item_section_header
            else -> throw IllegalStateException("Unknown type: ${getItem(position)::class.java.simpleName}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccidentHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_car_accident -> {
                val view = inflater.inflate(R.layout.item_car_accident, parent, false)
                // Id of the view being looked up, reported if it is missing
                var missingId = R.id.accident_address
                // Each step stores the next id in missingId before looking it up, and the first
                // null lookup leaves the run block early. missingId then names the view that was
                // absent. For example, if accident_date is missing, the exception below reports
                // R.id.accident_date.
                run findViews@{
                    val accidentAddress = view.findViewById<TextView>(R.id.accident_address) ?: return@findViews
                    missingId = R.id.accident_code
                    val accidentCode = view.findViewById<TextView>(R.id.accident_code) ?: return@findViews
                    missingId = R.id.accident_date
                    val accidentDate = view.findViewById<TextView>(R.id.accident_date) ?: return@findViews
                    missingId = R.id.accident_km_away
                    val accidentKmAway = view.findViewById<TextView>(R.id.accident_km_away) ?: return@findViews
                    missingId = R.id.accident_status
                    val accidentStatus = view.findViewById<TextView>(R.id.accident_status) ?: return@findViews
                    missingId = R.id.accident_type
                    val accidentType = view.findViewById<TextView>(R.id.accident_type) ?: return@findViews
                    // The inflated root is the card itself, and it is passed twice to the binding:
                    // as its root and as its card field. If the root is not a CardView, this cast
                    // throws ClassCastException instead of the missing-view message.
                    val accidentCard = view as CardView
                    missingId = R.id.delete_accident
                    val deleteAccident = view.findViewById<Button>(R.id.delete_accident) ?: return@findViews
                    missingId = R.id.dot_status
                    val dotStatus = view.findViewById<ImageView>(R.id.dot_status) ?: return@findViews
                    missingId = R.id.edit_accident
                    val editAccident = view.findViewById<Button>(R.id.edit_accident) ?: return@findViews
                    missingId = R.id.leftBorder
                    val leftBorder = view.findViewById<View>(R.id.leftBorder) ?: return@findViews
                    missingId = R.id.locate_accident
                    val locateAccident = view.findViewById<Button>(R.id.locate_accident) ?: return@findViews
                    // The arguments are positional, so their order must follow the binding's
                    // constructor exactly. Both TextViews and Buttons land in fields by position,
                    // not by name.
                    val binding = CarAccidentItemBinding(
                        accidentCard,
                        accidentAddress,
                        accidentCode,
                        accidentDate,
                        accidentKmAway,
                        accidentStatus,
                        accidentType,
                        accidentCard,
                        deleteAccident,
                        dotStatus,
                        editAccident,
                        leftBorder,
                        locateAccident
                    )
                    // This returns from onCreateViewHolder itself, not just from the run block, so
                    // the throw below is skipped once every view is found.
                    return AccidentHolder.CarAccidentHolder(binding)
                }
                // This is reached only when a lookup above returned null. getResourceName turns
                // the stored id into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Header rows use the generated inflate and need no manual lookups.
            R.layout.item_section_header -> {
                val binding = SectionHeaderBinding.inflate(inflater, parent, false)
                return AccidentHolder.SectionHeaderHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    /**
     * The branch is chosen by holder class, and the item at the same position is cast to the
     * matching type. The cast holds because the holder was created from the view type of that same
     * item.
     */
    override fun onBindViewHolder(holder: AccidentHolder, position: Int) {
        with(holder) {
            when {
                holder is AccidentHolder.CarAccidentHolder -> {
                    val item = getItem(position) as CarAccidentView

                    with(holder.binding) {
                        val res = holder.itemView.resources
                        // Reformats the timestamp from the first pattern into day/month/year. The
                        // same formatted text goes to every click listener below.
                        val formatedDate = item.date.convertDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
                        accidentCode.text = item.externalCode
                        accidentAddress.text = item.address
                        accidentType.text = item.typeDescription
                        accidentDate.text = res.getString(R.string.accident_date_info, formatedDate)
                        accidentStatus.text = item.status
                        accidentKmAway.text = res.getString(
                            R.string.accident_km_away,
                            item.kmAway.toString()
                        )
                        // The one colour tints both the left border and the status dot.
                        // Color.parseColor throws IllegalArgumentException if hexColor is not a
                        // colour string it accepts.
                        leftBorder.setBackgroundColor(Color.parseColor(item.hexColor))
                        dotStatus.imageTintList =
                            ColorStateList.valueOf(Color.parseColor(item.hexColor))
                        // The first argument tells the listener which of the four buttons it serves
                        accidentCard.setOnClickListener(
                            CarAccidentClickListener(
                                0,
                                item,
                                res,
                                formatedDate,
                                onCarAccidentClick,
                                onEditAccidentClick,
                                onMapDetailClick,
                                onDeleteAccidentClick
                            )
                        )
                        editAccident.setOnClickListener(
                            CarAccidentClickListener(
                                1,
                                item,
                                res,
                                formatedDate,
                                onCarAccidentClick,
                                onEditAccidentClick,
                                onMapDetailClick,
                                onDeleteAccidentClick
                            )
                        )
                        locateAccident.setOnClickListener(
                            CarAccidentClickListener(
                                2,
                                item,
                                res,
                                formatedDate,
                                onCarAccidentClick,
                                onEditAccidentClick,
                                onMapDetailClick,
                                onDeleteAccidentClick
                            )
                        )
                        deleteAccident.setOnClickListener(
                            CarAccidentClickListener(
                                3,
                                item,
                                res,
                                formatedDate,
                                onCarAccidentClick,
                                onEditAccidentClick,
                                onMapDetailClick,
                                onDeleteAccidentClick
                            )
                        )

                        // Edit and delete appear only when userCreation equals appCurrentUserCode
                        // converted by toIntOrZero. Both branches set the visibility explicitly on
                        // every bind, so a recycled holder never keeps the previous row's state.
                        editAccident.visibility =
                            if (item.userCreation == item.appCurrentUserCode.toIntOrZero()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        deleteAccident.visibility =
                            if (item.userCreation == item.appCurrentUserCode.toIntOrZero()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }

                holder is AccidentHolder.SectionHeaderHolder -> {
                    val item = getItem(position) as AccidentHeaderItem
                    val res = holder.itemView.resources
                    holder.binding.sectionHeaderTitle.text = item.title
                    // Adds margin_normal on the left and right and zero padding on the top and
                    // bottom.
                    if (item.useHorizontalPadding) {
                        holder.binding.sectionHeaderTitle.setPadding(
                            res.getDimension(R.dimen.margin_normal).toInt(),
                            0,
                            res.getDimension(R.dimen.margin_normal).toInt(),
                            0
                        )
                    }
                }
            }
        }
    }
}
