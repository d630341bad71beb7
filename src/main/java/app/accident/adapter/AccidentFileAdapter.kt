/*
 * Shows an accident file as one scrolling list that mixes section headers with rows for general
 * info, involved vehicles, drivers, passengers/pedestrians/occupants and road situations. Each set
 * method stores its list and calls buildItems, which reads the stored lists through its default
 * parameters and lays out headers and rows in a fixed order before submitList hands them to
 * ListAdapter. getItemViewType maps each item's class to a layout id, onCreateViewHolder turns
 * that id back into the matching holder and binding, and onBindViewHolder casts the item at that
 * position to the class its holder expects and copies the item's fields into the views.
 */
package app.accident.adapter

import accident.ui.AccidentHeaderItem
import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.accident.databinding.DriverBinding as ItemAccidentDriverBinding
import app.accident.databinding.ExtraDetailBinding as ItemAccidentGeneralInfoBinding
import app.accident.databinding.GeneralInfoBinding as ItemAccidentInvolvedVehicleBinding
import app.accident.databinding.PassengerBinding as ItemAccidentPassengerPedestrianOccupantBinding
import app.accident.databinding.ItemAccidentRoadSituationBinding
import app.accident.databinding.SectionHeaderBinding as ItemSectionHeaderBinding
import app.core.util.convertDate
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import com.zalteto.srat.presentation.ui.accident.file.DriverView
import com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView
import com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView
import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView

/**
 * Items are typed Any, so the adapter tells rows apart only by runtime class checks in
 * getItemViewType and onBindViewHolder.
 */
class AccidentFileAdapter :
    ListAdapter<Any, ListItemHolder>(MixedItemDiffCallback.instance) {

    /**
     * generalInfo and passengers can be assigned from outside, but an assignment alone does not
     * change what is shown until a set method or setItems submits a new list.
     */
    var generalInfo: List<CarAccidentView> = emptyList()
    var passengers: List<PassengerPedestrianView> = emptyList()
    /**
     * These three lists change only through their set methods, and each of those always rebuilds
     * and resubmits the whole list.
     */
    var roadSituations: List<RoadSituationView> = emptyList()
        private set
    var involvedVehicles: List<InvolvedVehicleView> = emptyList()
        private set
    var drivers: List<DriverView> = emptyList()
        private set

    /** Shows [items] (headers and rows as buildItems lays them out). */
    fun setItems(items: List<Any>) {
        // The list is submitted as given, without going through buildItems; any element that is
        // not one of the six classes handled in getItemViewType makes that method throw when the
        // row is shown.
        submitList(items)
    }

    /** Shows the accident's involved vehicles under their header. */
    fun setInvolvedVehicles(items: List<InvolvedVehicleView>) {
        involvedVehicles = items
        // Rebuilding from every stored list keeps the other sections in place. For example, with
        // two drivers stored and no vehicles, the result holds the "Conductores" header and both
        // drivers, and has no vehicle header.
        submitList(buildItems())
    }

    /** Shows the accident's drivers under their header. */
    fun setDrivers(items: List<DriverView>) {
        drivers = items
        submitList(buildItems())
    }

    /** Shows the accident's passengers, pedestrians and occupants under their header. */
    fun setPassengerPedestrians(items: List<PassengerPedestrianView>) {
        passengers = items
        submitList(buildItems())
    }

    /** Shows the accident's road situations under their header. */
    fun setRoadSituations(items: List<RoadSituationView>) {
        roadSituations = items
        submitList(buildItems())
    }

    /**
     * Each argument defaults to the matching stored field, so a caller can pass a different list
     * for one section and affect only the returned list; the fields stay unchanged.
     */
    fun buildItems(
        generalInfoItems: List<CarAccidentView> = generalInfo,
        vehicleItems: List<InvolvedVehicleView> = involvedVehicles,
        driverItems: List<DriverView> = drivers,
        passengerItems: List<PassengerPedestrianView> = passengers,
        roadItems: List<RoadSituationView> = roadSituations

    ): List<Any> {
        // Returns the flat list of section headers and rows in a fixed order: general info, then
        // vehicles, drivers, passengers, then road. Nothing is submitted to the adapter here.
        return buildList {
            // Datos generales del accidente
            if (generalInfoItems.isNotEmpty()) {
                // A header is added only when its section has items, so an empty section shows
                // neither a header nor rows.
                add(AccidentHeaderItem(title = "Datos generales del accidente"))
                addAll(generalInfoItems)
            }

            // Vehículos involucrados
            if (vehicleItems.isNotEmpty()) {
                add(AccidentHeaderItem(title = "Vehículos involucrados"))
                addAll(vehicleItems)
            }

            // Conductores
            if (driverItems.isNotEmpty()) {
                add(AccidentHeaderItem(title = "Conductores"))
                addAll(driverItems)
            }

            // Pasajeros, Peatones y Ocupantes
            if (passengerItems.isNotEmpty()) {
                add(AccidentHeaderItem(title = "Pasajeros / Peatones / Ocupantes"))
                addAll(passengerItems)
            }

            // Situación vía
            if (roadItems.isNotEmpty()) {
                add(AccidentHeaderItem(title = "Situación vía"))
                addAll(roadItems)
            }
        }
    }

    /**
     * The view type is the layout resource id, which is distinct for each row kind;
     * onCreateViewHolder must handle every value returned here, or it throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        // currentList is the list most recently applied by ListAdapter, so the position indexes
        // the same list that the holder is bound from.
        return when (val item = currentList[position]) {
            is CarAccidentView -> R.layout.item_accident_general_info
            is InvolvedVehicleView -> R.layout.item_accident_involved_vehicle
            is DriverView -> R.layout.item_accident_driver
            is PassengerPedestrianView -> R.layout.item_accident_passenger_pedestrian_occupant
            is RoadSituationView -> R.layout.item_accident_road_situation
            is AccidentHeaderItem -> R.layout.item_section_header
            else -> throw IllegalStateException("Unknown type: ${item::class.java.simpleName}")
        }
    }

    override fun onBindViewHolder(holder: ListItemHolder, position: Int) {
        // The holder's kind was chosen from the view type of the item at this position, so each
        // cast below holds only while the pairings in getItemViewType and onCreateViewHolder
        // match.
        when (holder) {
            is ListItemHolder.ExtraDetailHolder -> {
                val item = currentList[position] as CarAccidentView

                holder.binding.tvCode.text = item.externalCode
                // convertDate is asked to turn a value in the year-month-day pattern with a 'T'
                // time part into day/month/year text.
                holder.binding.tvDate.text = item.date.convertDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
                holder.binding.tvTime.text = item.time
                holder.binding.tvDepartment.text = item.department
                holder.binding.tvProvince.text = item.province
                holder.binding.tvDistrict.text = item.district
                holder.binding.tvPoliceStation.text = item.policeStation
                holder.binding.tvType.text = item.typeDescription
                holder.binding.tvAddress.text = item.address
                holder.binding.tvLatitude.text = item.latitude
                holder.binding.tvLongitude.text = item.longitude
                holder.binding.tvDetail.text = item.factDetail
                // When accidentFile is null, both of these views get null text.
                holder.binding.tvImage.text = item.accidentFile?.originalDocumentName
                holder.binding.tvDescription.text = item.accidentFile?.fileDescription

            }

            is ListItemHolder.InvolvedVehicleHolder -> {
                val item = currentList[position] as InvolvedVehicleView

                // listIndex is shown one-based, so 0 displays "1". A null listIndex makes the safe
                // call yield null, and toString on that null gives the text "null".
                holder.binding.tvId.text = item.listIndex?.plus(1).toString()
                holder.binding.tvPlate.text = item.plate
                holder.binding.tvVehicleType.text = item.vehicleType
                holder.binding.tvSoatStatus.text = item.soatStatus
                holder.binding.tvCitvStatus.text = item.citvStatus
            }

            is ListItemHolder.DriverHolder -> {
                val item = currentList[position] as DriverView

                holder.binding.tvId.text = item.listIndex?.plus(1).toString()
                holder.binding.tvDni.text = item.documentNumber
                holder.binding.tvLicense.text = item.licenseStatus
                holder.binding.tvPenalty.text = item.penaltyDescription
                holder.binding.tvPlate.text = item.plate
            }

            is ListItemHolder.PassengerPedestrianHolder -> {
                val item = currentList[position] as PassengerPedestrianView

                holder.binding.tvId.text = item.listIndex?.plus(1).toString()
                holder.binding.tvType.text = item.personType
                holder.binding.tvDni.text = item.documentNumber
                holder.binding.tvStatus.text = item.initialStatus
            }

            is ListItemHolder.RoadSituationHolder -> {
                val item = currentList[position] as RoadSituationView

                holder.binding.tvId.text = item.listIndex?.plus(1).toString()
                holder.binding.tvWalkability.text = item.walkability
                holder.binding.tvRoadType.text = item.road
                holder.binding.tvZone.text = item.zone
            }

            is ListItemHolder.TextSectionHolder -> {
                val item = currentList[position] as AccidentHeaderItem
                val resources = holder.itemView.resources

                holder.binding.sectionHeaderTitle.text = item.title

                // Padding is set only when the flag is true: left and right become margin_normal
                // truncated to whole pixels, and top and bottom become zero.
                if (item.useHorizontalPadding) {
                    holder.binding.sectionHeaderTitle.setPadding(
                        resources.getDimension(R.dimen.margin_normal).toInt(),
                        0,
                        resources.getDimension(R.dimen.margin_normal).toInt(),
                        0,
                    )
                }
            }
        }
    }

    /**
     * viewType carries the layout id returned by getItemViewType. Each binding is inflated against
     * parent with attachToParent set to false, because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_accident_general_info -> ListItemHolder.ExtraDetailHolder(ItemAccidentGeneralInfoBinding.inflate(layoutInflater, parent, false))
            R.layout.item_accident_involved_vehicle -> ListItemHolder.InvolvedVehicleHolder(ItemAccidentInvolvedVehicleBinding.inflate(layoutInflater, parent, false))
            R.layout.item_accident_driver -> ListItemHolder.DriverHolder(ItemAccidentDriverBinding.inflate(layoutInflater, parent, false))
            R.layout.item_accident_passenger_pedestrian_occupant -> ListItemHolder.PassengerPedestrianHolder(ItemAccidentPassengerPedestrianOccupantBinding.inflate(layoutInflater, parent, false))
            R.layout.item_accident_road_situation -> ListItemHolder.RoadSituationHolder(ItemAccidentRoadSituationBinding.inflate(layoutInflater, parent, false))

            R.layout.item_section_header -> ListItemHolder.TextSectionHolder(
                ItemSectionHeaderBinding.inflate(layoutInflater, parent, false)
            )

            else -> throw IllegalArgumentException("Invalid viewType: $viewType")

        }
    }
}
