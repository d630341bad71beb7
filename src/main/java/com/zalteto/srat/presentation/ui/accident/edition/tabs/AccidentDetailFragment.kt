/*
 * Builds the accident's four detail lists from AccidentDetailViewModel results. Each observer
 * hands its result to showRows, which rebuilds that container's rows only on success. The vehicle
 * result also refreshes plates, which the driver and person forms receive. Loading starts when the
 * edition screen's accident id is copied into detailViewModel.selectedAccidentId. The open helpers
 * navigate with a bundle whose isNew is true exactly when no row item is given.
 */
package com.zalteto.srat.presentation.ui.accident.edition.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.accident.databinding.DriverBinding
import app.accident.databinding.ItemAccidentRoadSituationBinding
import app.accident.databinding.FragmentAccidentDetailBinding
import app.accident.databinding.GeneralInfoBinding
import app.accident.databinding.PassengerBinding
import app.core.result.EventObserver
import app.core.result.Resource
import app.core.util.showToast
import app.picker.BaseLoadingFragment
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.AccidentEditionViewModel
import com.zalteto.srat.presentation.ui.accident.edition.forms.model.VehiclePlate
import com.zalteto.srat.presentation.ui.accident.file.DriverView
import com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView
import com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView
import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView

/**
 * Detail-lists tab of the accident edition: the accident's involved vehicles, drivers,
 * passengers/pedestrians/occupants and road situations (AccidentDetailViewModel). Each list has an
 * add action (isNew true, no item) and each row opens its form to edit it (isNew false, the row).
 * The lists load again whenever the tab's view is created, so they are fresh after a form returns.
 */
class AccidentDetailFragment : BaseLoadingFragment() {

    // Both view models live in the edition screen, whose Hilt factory builds them.
    private val detailViewModel: AccidentDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )
    /**
     * Shares the parent's instance, so accidentIdData is the one the edition screen holds.
     */
    private val editionViewModel: AccidentEditionViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )

    /**
     * Reassigned in each onCreateView, so the rows always go into the current view's containers.
     */
    lateinit var binding: FragmentAccidentDetailBinding

    /** Plates of the accident's vehicles, handed to the driver and person forms. */
    private var plates: Array<VehiclePlate> = emptyArray()

    /**
     * An unset id reads as 0, and that 0 goes into the form bundles as carAccidentId.
     */
    private val carAccidentId: Int get() = editionViewModel.accidentIdData.value ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccidentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The add buttons pass null, so the forms receive a null item.
        binding.addInvolvedVehicle.setOnClickListener { openInvolvedVehicle(null) }
        binding.addDriver.setOnClickListener { openDriver(null) }
        binding.addPassengerPedestrian.setOnClickListener { openPerson(null) }
        binding.addRoadSituation.setOnClickListener { openRoadSituation(null) }

        // plates is rebuilt only in the success branch, so a failure or a load in progress leaves
        // the earlier plates.
        detailViewModel.involvedVehicles.observe(viewLifecycleOwner, EventObserver { result ->
            showRows(result, binding.involvedVehicleList) { vehicles ->
                plates = vehicles.map { VehiclePlate(it.involvedVehicleId, it.plate) }.toTypedArray()
                // inflate with attachToRoot true adds each row to involvedVehicleList itself;
                // showRows cleared the list just before.
                vehicles.forEach { item ->
                    val row = GeneralInfoBinding.inflate(layoutInflater, binding.involvedVehicleList, true)
                    // listIndex is zero-based: 0 shows "1" and the default -1 shows "0"; a null
                    // listIndex makes the whole expression null, shown as the text "null".
                    row.tvId.text = item.listIndex?.plus(1).toString()
                    row.tvPlate.text = item.plate
                    row.tvVehicleType.text = item.vehicleType
                    row.tvSoatStatus.text = item.soatStatus
                    row.tvCitvStatus.text = item.citvStatus
                    // The listener captures this row's item, so its form opens with that vehicle.
                    row.root.setOnClickListener { openInvolvedVehicle(item) }
                }
            }
        })
        // Driver rows show the plate stored in the driver's own data, not a value from plates.
        detailViewModel.drivers.observe(viewLifecycleOwner, EventObserver { result ->
            showRows(result, binding.driverList) { drivers ->
                drivers.forEach { item ->
                    val row = DriverBinding.inflate(layoutInflater, binding.driverList, true)
                    row.tvId.text = item.listIndex?.plus(1).toString()
                    row.tvDni.text = item.documentNumber
                    row.tvLicense.text = item.licenseStatus
                    row.tvPenalty.text = item.penaltyDescription
                    row.tvPlate.text = item.plate
                    row.root.setOnClickListener { openDriver(item) }
                }
            }
        })
        // Person rows follow the same clear-then-inflate path through showRows as the other lists.
        detailViewModel.passengersPedestrians.observe(viewLifecycleOwner, EventObserver { result ->
            showRows(result, binding.passengerPedestrianList) { persons ->
                persons.forEach { item ->
                    val row = PassengerBinding.inflate(layoutInflater, binding.passengerPedestrianList, true)
                    row.tvId.text = item.listIndex?.plus(1).toString()
                    row.tvType.text = item.personType
                    row.tvDni.text = item.documentNumber
                    row.tvStatus.text = item.initialStatus
                    row.root.setOnClickListener { openPerson(item) }
                }
            }
        })
        // The road rows show the walkability, road and zone text exactly as received, with no
        // lookup.
        detailViewModel.roadSituations.observe(viewLifecycleOwner, EventObserver { result ->
            showRows(result, binding.roadSituationList) { roads ->
                roads.forEach { item ->
                    val row = ItemAccidentRoadSituationBinding.inflate(layoutInflater, binding.roadSituationList, true)
                    row.tvId.text = item.listIndex?.plus(1).toString()
                    row.tvWalkability.text = item.walkability
                    row.tvRoadType.text = item.road
                    row.tvZone.text = item.zone
                    row.root.setOnClickListener { openRoadSituation(item) }
                }
            }
        })

        // Setting the id (again) reloads the four lists.
        editionViewModel.accidentIdData.observe(viewLifecycleOwner) { id ->
            id?.let { detailViewModel.selectedAccidentId.value = it }
        }
    }

    /** A success replaces the rows of [list]; a failure shows its error. */
    private fun <T> showRows(result: Resource<List<T>>, list: ViewGroup, fill: (List<T>) -> Unit) {
        // Loading draws nothing, so the old rows stay until a success arrives; a failure also
        // keeps them and shows a toast.
        when (result) {
            is Resource.Success -> {
                // Clearing before fill prevents duplicate rows when a list loads again, as it does
                // each time the view is created.
                list.removeAllViews()
                fill(result.data)
            }
            is Resource.Failure -> showToast(result.error.toString())
            is Resource.Loading -> Unit
        }
    }

    private fun openInvolvedVehicle(item: InvolvedVehicleView?) {
        // A new vehicle puts a null involvedVehicle into the bundle next to isNew true.
        findNavController().navigate(R.id.to_newInvolvedVehicle, bundleOf(
            "isNew" to (item == null), "involvedVehicle" to item, "carAccidentId" to carAccidentId))
    }

    private fun openDriver(item: DriverView?) {
        // The driver form gets the plates but no carAccidentId; plates stays empty until the
        // vehicle list has loaded once.
        findNavController().navigate(R.id.to_newDriver, bundleOf(
            "isNew" to (item == null), "driver" to item, "involvedVehiclePlates" to plates))
    }

    private fun openPerson(item: PassengerPedestrianView?) {
        // The person form gets both the plates and the accident id.
        findNavController().navigate(R.id.to_newPassengerPedestrian, bundleOf(
            "isNew" to (item == null), "person" to item, "involvedVehiclePlates" to plates,
            "carAccidentId" to carAccidentId))
    }

    private fun openRoadSituation(item: RoadSituationView?) {
        // The road form gets the accident id but no plates.
        findNavController().navigate(R.id.to_newRoadSituation, bundleOf(
            "isNew" to (item == null), "road" to item, "carAccidentId" to carAccidentId))
    }
}
