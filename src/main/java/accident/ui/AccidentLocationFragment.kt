/*
 * A map step of the accident form that finds the device position and passes it to a
 * NewAccidentViewModel owned by the parent fragment. enableMyLocation checks fine-location
 * permission; if it is granted, it turns on the map's my-location layer and asks the location
 * client for the last known location. LastLocationSuccessListener then either starts updates
 * through locationRequest and locationCallback, or falls back to cached coordinates.
 * locationCallback stores the first fix in the view model and in currentLatLng, redraws the map
 * and stops the updates. The lifecycle overrides forward to mapView, which exists only from
 * onViewCreated until onDestroyView.
 */
package accident.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.prefs.PreferenceStore
import app.core.util.showLocationRationale
import app.ui.helpers.LocationRationaleDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import app.accident.databinding.MapFormBinding
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import javax.inject.Inject

class AccidentLocationFragment : AccidentLocationFragmentBase() {

    /**
     * The owner is the parent fragment, so this fragment reads and writes the same view model
     * instance that the parent holds.
     */
    val viewModel by viewModels<NewAccidentViewModel>(
        { requireParentFragment() }
    )

    lateinit var binding: MapFormBinding
    var mapView: MapView? = null
    /**
     * Saved map state restored in onCreate, held until mapView.onCreate consumes it in
     * onViewCreated.
     */
    private var mapViewBundle: Bundle? = null
    var locationClient: FusedLocationProviderClient? = null
    /**
     * Latest position used for the map, either from a location update or from the cached
     * preference coordinates.
     */
    var currentLatLng: LatLng? = null

    @Inject
    lateinit var prefs: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key must match the one onSaveInstanceState writes, or the map state is lost on
        // recreation.
        savedInstanceState?.let { mapViewBundle = it.getBundle("MapViewBundleKeyStep1") }
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent and not attached; the fragment manager attaches
        // the returned root.
        binding = MapFormBinding.inflate(
            layoutInflater,
            null,
            false
        )
        return binding.root
    }

    @SuppressLint("MissingPermission")
    fun enableMyLocation(explain: Boolean) {
        context?.let {
            // When permission is missing and explain is false, nothing happens; after a grant,
            // onRequestPermissionsResult calls this with false.
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) {
                mapView?.getMapAsync { map ->
                    map.isMyLocationEnabled = true
                    // The last location is requested only once the map is ready, so the listener
                    // can draw on it.
                    locationClient?.lastLocation?.addOnSuccessListener(LastLocationSuccessListener(this))
                }
            } else {
                if (explain) {
                    showLocationRationale()
                }
            }
        }
    }

    companion object {
        /**
         * A single request shared by every instance: updates every 10000 ms, no faster than 5000
         * ms, with high accuracy.
         */
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    // Define a location callback for the location client.
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult?.let {
                // Only the first location of the batch is used, both for the view model and for
                // currentLatLng.
                with(it.locations.first()) {
                    viewModel.setSelectedLocation(LatLng(latitude, longitude))
                    currentLatLng = LatLng(latitude, longitude)
                    mapView?.getMapAsync(MapReadyCallback(this@AccidentLocationFragment))
                }
                // Removing the callback after one result means a single fix is taken per
                // enableMyLocation call.
                locationClient?.removeLocationUpdates(this)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // Request code 1 counts as granted only when exactly one result is returned and it is
            // granted; any other outcome shows the rationale dialog.
            1 ->
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    enableMyLocation(false)
                } else {
                    LocationRationaleDialog().show(childFragmentManager, "my_location_rationale")
                }
        }
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // An existing bundle under the key is reused; otherwise a new one is put into outState
        // first, so the map writes straight into the saved state.
        var mapViewSaveState = outState.getBundle("MapViewBundleKeyStep1")
        if (mapViewSaveState == null) {
            mapViewSaveState = Bundle()
            outState.putBundle("MapViewBundleKeyStep1", mapViewSaveState)
        }
        mapView?.onSaveInstanceState(mapViewSaveState)
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    // The map view goes with the fragment's view, which a back-stack return recreates.
    override fun onDestroyView() {
        // Clearing the field makes the later null-safe calls and map callbacks skip the destroyed
        // view.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view is created with the bundle restored in onCreate, or with null on a fresh
        // start.
        mapView = binding.mapView.apply { onCreate(mapViewBundle) }
        with(binding) {
            confirmButton.setOnClickListener(SubmitAccidentClickListener(binding, this@AccidentLocationFragment))
            actionButton.setOnClickListener(BackClickListener(this@AccidentLocationFragment))
        }
        viewModel.carAccidentDetail.observe(
            viewLifecycleOwner,
            LocationObserver(this@AccidentLocationFragment)
        )
        mapView?.getMapAsync(LocationSuccessListener(this))
    }

}
