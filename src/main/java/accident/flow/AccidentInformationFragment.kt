/*
 * Shows and edits one accident's details inside an edition screen, with an embedded map, date and
 * time fields, a police-station search and an image attachment. The accident code is read from the
 * parent fragment's edition view model, a search is launched on the information view model, and
 * results come back through the LiveData observers registered in onViewCreated. The MapView is
 * created in onViewCreated and receives each later lifecycle call, and its saved state travels
 * under MAPVIEW_BUNDLE_KEY. Permission results either enable the map's my-location layer or open
 * the document picker, whose result arrives in onActivityResult.
 */
package accident.flow

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.MainActivityViewModel
import com.zalteto.srat.presentation.ui.accident.SearchViewModel
import com.zalteto.srat.presentation.ui.accident.edition.AccidentEditionViewModel
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel
import accident.ui.AccidentFileView
import app.accident.databinding.AccidentBinding
import app.accident.insert.AccidentParams
import app.core.result.EventObserver
import app.prefs.PreferenceStore
import app.ui.helpers.FileUtils
import app.ui.helpers.LocationRationaleDialog
import dagger.hilt.android.AndroidEntryPoint
import app.core.util.requestLocationPermission
import app.core.util.showDatePicker
import app.core.util.showToast
import androidx.navigation.fragment.findNavController
import android.app.TimePickerDialog
import java.util.Locale
import unnamed.AccidentEditClickHandler
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccidentInformationFragment : HiltAccidentMainFragmentBase() {

    lateinit var binding: AccidentBinding
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every lifecycle forward uses a safe
     * call and does nothing while no view exists.
     */
    var mapView: MapView? = null
    /**
     * The map state restored in onCreate, held until onViewCreated hands it to MapView.onCreate.
     */
    private var mapViewBundle: Bundle? = null
    val accidentInformationViewModel: AccidentInformationViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this tab shares the accident code and other state with the
     * enclosing edition screen.
     */
    private val accidentEditionViewModel: AccidentEditionViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private val searchViewModel: SearchViewModel by viewModels()

    lateinit var prefs: PreferenceStore
    var selectedLocation: LatLng? = null
    /**
     * Starts at STATE_INITIAL (0).
     */
    var policeStationId = STATE_INITIAL

    /**
     * Only a successful pick with request code PICK_REQUEST_CODE is handled. The opened stream
     * goes to the view model inside AccidentFileView when the file name has an image extension.
     * Otherwise it is closed here: after the warning toast for a non-image name, or through the
     * elvis branch when no file name can be read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PICK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let { imagePath ->
                imagePath.data?.let { uri ->
                    requireContext().contentResolver.openInputStream(uri)?.let { stream ->
                        FileUtils.getFileName(requireContext(), uri)?.let { fileName ->
                            if (with(FileUtils) { fileName.hasImageExtension() })
                            {
                                binding.edtImage.setText(fileName)
                                accidentInformationViewModel.setSelectedItem(
                                    AccidentFileView(
                                        fileStream = stream,
                                        fileName = fileName))
                            }
                            else {
                                showToast(R.string.warning_only_image_file)
                                stream.close()
                            }
                        } ?: stream.close()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null)
            // Picks up the bundle written by onSaveInstanceState so the map can restore its camera
            // and state.
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccidentBinding.inflate(layoutInflater)
        return binding.root
    }

    // The map view goes with the fragment's view, which a back-stack return recreates.
    override fun onDestroyView() {
        // MapView needs onDestroy before the reference is dropped, because the view is rebuilt
        // when the fragment comes back from the back stack.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    /**
     * Location needs exactly one granted result. Passing showRationale = false stops
     * enableMyLocation from asking again, and a denial shows the rationale dialog instead. The
     * image pick only checks the first result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATION_PERMISSION_CODE) {
            // Check if the only required permission has been granted
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                // Enable the my location layer if the permission has been granted.
                enableMyLocation(showRationale = false)
            else {
                LocationRationaleDialog().show(parentFragmentManager, "my_location_rationale")
            }
        }
        if (requestCode == PICK_PERMISSION_REQUEST_CODE) {
            // Check if the only required permission has been granted
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // ACTION_OPEN_DOCUMENT filtered to images; the chosen URI comes back to
                // onActivityResult with PICK_REQUEST_CODE.
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "image/*"
                    startActivityForResult(this, PICK_REQUEST_CODE)
                }
            } else
                showToast(R.string.permission_needed_msg)
        }
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reuses a bundle already stored under the key, or creates and registers one. Because the
        // registered bundle is the same object, what MapView writes into it afterwards ends up in
        // outState.
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        mapView?.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapView = binding.map
        // mapViewBundle is null on a first start and holds the saved map state after recreation.
        mapView?.onCreate(mapViewBundle)

        // The value may be null, so null and empty codes both become "" before the search is
        // built.
        accidentEditionViewModel.accidentCodeData.value.let { accidentCode ->

            // preventing null accident code
            val newAccidentCode = if (accidentCode.isNullOrEmpty()) "" else accidentCode

            // search the accident by its external code
            AccidentParams("", newAccidentCode, null, null, 0, "", 10, 0, 0, 0, 0, "", "", "", 0, null, null).let { params ->
                accidentInformationViewModel.viewModelScope.launch {
                    // Launched on the view model's scope, so the search is tied to the view
                    // model's lifetime rather than the view's. Its result arrives through
                    // accidentsLiveData.
                    accidentInformationViewModel.searchAccident(params)
                }
            }
        }

        // The same handler class serves the type field and the save button, told apart by its
        // first argument.
        binding.edtAccidentType.setOnClickListener(
                AccidentEditClickHandler(0, binding, this))

        binding.btnSave.setOnClickListener(
                AccidentEditClickHandler(1, binding, this))

        // Date and time pickers, the police-station search near the typed point and the image
        // picker (permission first; the pick comes back in onActivityResult).
        binding.edtDate.setOnClickListener { showDatePicker(this, binding.edtDate) }
        // Opens at 00:00 in 24-hour mode and writes a zero-padded value, so hour 9 and minute 5
        // become "09:05".
        binding.edtTime.setOnClickListener {
            TimePickerDialog(requireContext(), { _, hour, minute ->
                binding.edtTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute))
            }, 0, 0, true).show()
        }
        binding.edtPoliceStation.setOnClickListener(SearchClickListener(this))
        // Asks for storage permission first; the picker itself opens only from
        // onRequestPermissionsResult.
        binding.edtImage.setOnClickListener {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PICK_PERMISSION_REQUEST_CODE)
        }

        binding.edtAddress.setOnClickListener {
            findNavController().navigate(R.id.googleSearchFragment)
        }

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on the next onViewCreated.
        accidentInformationViewModel.accidentsLiveData.observe(viewLifecycleOwner,
                AccidentStateObserver(this))
        accidentInformationViewModel.addressResultLiveData.observe(viewLifecycleOwner,
                PositionObserver(this))
        // The ubigeo, upload and update results are wrapped in EventObserver, unlike the accidents
        // and address streams.
        accidentInformationViewModel.ubigeoResultLiveData.observe(viewLifecycleOwner, EventObserver(
                AccidentSaveHandler(accidentInformationViewModel, this)))
        accidentInformationViewModel.fileUploadResultLiveData.observe(viewLifecycleOwner, EventObserver(
                ImageUploadHandler(accidentInformationViewModel, this)))
        accidentInformationViewModel.updateResultLiveData.observe(viewLifecycleOwner, EventObserver(
                UpdateResultHandler(this)))
        // The police station's id and its label come from separate LiveData on the search view
        // model.
        searchViewModel.count.observe(viewLifecycleOwner, PoliceStationIdObserver(this))
        searchViewModel.label.observe(viewLifecycleOwner, PoliceStationNameObserver(this))

        // Map setup runs once the GoogleMap is ready, after the listeners and observers above are
        // in place.
        mapView?.getMapAsync(MapReadyListener(this))
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * With fine-location permission already granted, the my-location layer is turned on once the
     * map is ready. Without it, permission is requested only when showRationale is true. If
     * neither holds, or the fragment has no context, nothing happens.
     */
    fun enableMyLocation(showRationale: Boolean) {
        context?.let {
            when {
                ContextCompat.checkSelfPermission(
                        it, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED ->
                {
                    mapView?.getMapAsync { googleMap ->
                        googleMap.isMyLocationEnabled = true
                    }
                }
                showRationale ->
                {
                    requestLocationPermission(this)
                }
            }
        }
    }

    /** The edition screen's view model (accident code, accident types). */
    val editionViewModel: AccidentEditionViewModel get() = accidentEditionViewModel

    companion object {
        const val STATE_INITIAL = 0
        /**
         * Key under which the MapView's own state bundle is nested inside the fragment's saved
         * state.
         */
        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKeyInfo"
        private const val REQUEST_LOCATION_PERMISSION_CODE = 1
        private const val PICK_REQUEST_CODE = 10
        private const val PICK_PERMISSION_REQUEST_CODE = 40
    }

}
