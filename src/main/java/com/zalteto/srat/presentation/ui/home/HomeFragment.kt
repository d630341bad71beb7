/*
 * Shows a map of nearby car accidents and the signed-in user's details on the home screen. Once
 * location permission is held, the map's my-location layer is turned on and the last known
 * location is read. The location callback then stores the fix in the activity-shared view model,
 * centers the map, asks HomeViewModel for accidents within 1 km over the past day, and stops
 * further updates. The MapView exists only between onViewCreated and onDestroyView; the fragment
 * forwards its lifecycle calls to it and saves and restores its state under one bundle key.
 * LiveData from the view model feeds the profile, logout, user id and accident observers.
 */
package com.zalteto.srat.presentation.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.accident.databinding.FragmentHomeBinding
import app.accident.usecase.MapCarAccidentParams
import app.core.result.EventObserver
import app.home.AccidentMapStateObserver
import app.home.CameraCenterRenderer
import app.home.HomeFragmentBase
import app.home.LogoutObserver
import app.home.MapReadyZoomListener
import app.home.OnLocationSuccessListener
import app.home.ProfileStateObserver
import app.home.CurrentUserIdHandler
import app.core.util.requestLocationPermission
import app.prefs.PreferenceStore
import app.ui.helpers.LocationRationaleDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.MainActivityViewModel
import unnamed.HomeClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeFragment : HomeFragmentBase() {
    companion object {
        @JvmField
        val LOCATION_REQUEST = LocationRequest().apply {
            // Updates are requested every 10 s by default but may arrive as often as every 5 s, at
            // high accuracy.
            setInterval(10000L)
            setFastestInterval(5000L)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }
    lateinit var binding: FragmentHomeBinding
    var mapView: MapView? = null
    lateinit var prefs: PreferenceStore

    /**
     * Centers the map through CameraCenterRenderer once the map is ready, then queries accidents
     * around the point. Codes and region ids are left empty, the type is 0, the window is not over
     * 30 days, the radius is 1 km and the coordinates are sent as strings.
     */
    fun updateLocation(latitude: Double, longitude: Double) {
        mapView?.getMapAsync(CameraCenterRenderer(latitude, longitude))
        viewModel.getMapIncidents(
            MapCarAccidentParams(
                carAccidentCode = "",
                carAccidentExternalCode = "",
                accidentTypeId = 0,
                otherAccidentType = "",
                startDate = Calendar.getInstance().run {
                    // add resolves to the Calendar from run, not to the formatter, so the calendar
                    // moves back one day before format reads time. A call at 10:00 therefore gives
                    // a window from 10:00 the day before to 10:00 now, since endDate builds its
                    // own Calendar.
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.getDefault()
                    ).apply { add(Calendar.DATE, -1) }.format(time)
                },
                endDate = Calendar.getInstance().run { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.getDefault()).format(time) },
                isMoreThan30Days = false,
                departmentId = "",
                provinceId = "",
                districtId = "",
                radiusKm = 1,
                latitude = latitude.toString(),
                longitude = longitude.toString()
            )
        )
    }
    private var mapViewBundle: Bundle? = null
    /**
     * Kept in a field so the same instance reaches removeLocationUpdates here and in onDestroy.
     */
    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            result?.run {
                // Only the newest fix in the batch is used.
                val loc = locations.last()
                mainViewModel.setLatLng(
                    LatLng(
                        loc.latitude,
                        loc.longitude
                    )
                )
                updateLocation(loc.latitude, loc.longitude)
                // Updates stop after the first result, so one fix drives one centering and one
                // accident query.
                locationClient?.removeLocationUpdates(this@HomeFragment.locationCallback)
            }
        }
    }

    /**
     * Stays null until onCreate, which the null-safe calls elsewhere allow for.
     */
    var locationClient: FusedLocationProviderClient? = null

    val viewModel by viewModels<HomeViewModel>()
    val mainViewModel by activityViewModels<MainActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the map state written by onSaveInstanceState; onCreate runs before
        // onViewCreated, which hands this bundle to MapView.onCreate.
        mapViewBundle = savedInstanceState?.getBundle("MapViewBundleKeyHome")
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only results for request code 1 are handled; any other code is ignored.
        if (requestCode != 1) {
            return
        }
        when {
            // notify = false stops enableMyLocation from asking again, so this result cannot lead
            // straight into another permission request.
            grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                enableMyLocation(notify = false)
            else ->
                // Permission denied: explain why the location is needed.
                LocationRationaleDialog().show(childFragmentManager, "my_location_rationale")
        }
    }
    /**
     * Does nothing once the fragment has no context; without the permission it asks for it only
     * when notify is true.
     */
    fun enableMyLocation(notify: Boolean) {
        context?.run {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Does nothing when the view, and with it mapView, has been destroyed.
                mapView?.getMapAsync { googleMap: GoogleMap ->
                    googleMap.setMyLocationEnabled(true)
                    // Updates are asked for when there is a last location; else the cached one
                    // is shown (OnLocationSuccessListener).
                    locationClient?.lastLocation?.addOnSuccessListener(OnLocationSuccessListener(this@HomeFragment))
                }
            } else if (notify) {
                requestLocationPermission(this@HomeFragment)
            }
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.map.apply {
            mapView = this
            // A MapView needs its host to forward lifecycle calls, starting here with the restored
            // bundle; the overrides below forward the rest.
            onCreate(mapViewBundle)
        }
        binding.userInfoContainer.setOnClickListener { findNavController().navigate(R.id.profileFragment) }
        binding.signOut.setOnClickListener { viewModel.doUserLogout().observe(viewLifecycleOwner, LogoutObserver(this)) }
        binding.zoomMapAction.setOnClickListener { mapView?.getMapAsync(MapReadyZoomListener(this)) }
        // The zoom listener the zoom button uses also runs once when the view is created.
        mapView?.run { getMapAsync(MapReadyZoomListener(this@HomeFragment)) }
        viewModel.run {
            isLoading.observe(viewLifecycleOwner, LogoutObserver(this@HomeFragment))
            getUserDetail().observe(viewLifecycleOwner, ProfileStateObserver(this@HomeFragment))
            currentUserId.observe(viewLifecycleOwner, EventObserver(CurrentUserIdHandler(viewModel)))
            mapCarAccidents.observe(viewLifecycleOwner, AccidentMapStateObserver(this@HomeFragment))
        }
        binding.accidentCard.setOnClickListener { findNavController().navigate(R.id.accidentFragment) }
        binding.newAccidentAction.setOnClickListener(HomeClickListener(2, this))
        binding.seeMapAction.setOnClickListener(HomeClickListener(3, this))
    }
    // The map view goes with the fragment's view, which a back-stack return recreates.
    override fun onDestroyView() {
        mapView?.onDestroy()
        // With the field null, the forwarding overrides and getMapAsync calls skip the destroyed
        // view until onViewCreated sets a new one.
        mapView = null
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Covers the case where no location result ever arrived, so the callback never removed
        // itself.
        locationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // The map pauses before the fragment does, the reverse of onResume, where it resumes
        // after.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The nested bundle is registered in outState before the map view's onSaveInstanceState fills it.
        val bundle = outState.getBundle("MapViewBundleKeyHome") ?: Bundle().apply {
            outState.putBundle("MapViewBundleKeyHome",this)
        } // get or create bundle

        mapView?.onSaveInstanceState(bundle)
    }
    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }
}
