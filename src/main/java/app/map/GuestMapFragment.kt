/*
 * Shows car accidents as tinted markers on a map centered on the device location, with a totals
 * card, a legend list and a filter sheet. Once the map is ready, the fine location permission is
 * checked. When it is granted, the last known location leads to a single location update whose fix
 * centers the map, stores the coordinates in the view model and fetches accidents; failing that,
 * coordinates cached in prefs are used instead. The view model's accident state drives a spinner
 * and, on success, clears and redraws every marker and the totals. Camera idle events write the
 * camera target back into the view model's latitude and longitude.
 */
package app.map

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.accident.databinding.FragmentMapBinding
import app.core.result.Resource
import app.core.util.requestLocationPermission
import app.core.util.showToast
import app.map.model.MapCarAccidentView
import app.map.ui.CustomInfoWindowAdapter
import app.map.ui.LegendAdapter
import app.prefs.PreferenceStore
import app.ui.helpers.LocationRationaleDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.map.MapFilterFragment
import com.zalteto.srat.presentation.ui.map.MapViewModel
import timber.log.Timber
import javax.inject.Inject

open class GuestMapFragment : MapChildFragmentBase() {

    /**
     * Must be injected before onCreate runs, since the back-press callback reads currentUserId
     * there.
     */
    @Inject
    lateinit var prefs: PreferenceStore

    private val viewModel by viewModels<MapViewModel>()

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every forwarded lifecycle call uses ?.
     * and does nothing while there is no view.
     */
    private var mapView: MapView? = null
    private lateinit var binding: FragmentMapBinding
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Saved MapView state read in onCreate and handed to MapView.onCreate in onViewCreated; null
     * on first creation.
     */
    private var mapViewBundle: Bundle? = null
    private lateinit var legendAdapter: LegendAdapter

    /**
     * One-shot callback: it acts on the first result it gets and then unregisters itself.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            result ?: return
            // Takes the newest fix in the batch; earlier ones are ignored.
            val location = result.locations.last()
            viewModel.setSelectedLocation(LatLng(location.latitude, location.longitude))
            // the fetch searches around these, so the device location goes there too
            viewModel.latitude.value = location.latitude.toString(); viewModel.longitude.value = location.longitude.toString()
            centerMapOnLatLong(location.latitude, location.longitude)
            viewModel.fetchMapCarAccidents()
            // Removing the callback here means only the first fix is used, so the request's
            // intervals matter only until that fix arrives.
            locationClient?.removeLocationUpdates(this)
        }
    }

    companion object {

        /**
         * Shared by all instances. The intervals are in milliseconds: updates about every 10000
         * ms, never faster than 5000 ms, at high accuracy.
         */
        private val locationRequest =
            LocationRequest().apply {
                setInterval(10000)
                setFastestInterval(5000)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        legendAdapter = LegendAdapter()
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState; on first creation there is no saved state
            // and mapViewBundle stays null.
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
        }
        locationClient = FusedLocationProviderClient(requireContext())
        // The callback is tied to this fragment's lifecycle, and its enabled flag is computed once
        // here. When currentUserId equals -1 it is enabled and back finishes the activity;
        // otherwise back goes through normal handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(prefs.currentUserId == -1) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to container;
        // binding is replaced for each new view.
        binding = FragmentMapBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView.onCreate must get the saved bundle before onStart, onResume and the other
        // forwarded calls reach it.
        binding.map.apply {
            onCreate(mapViewBundle)
            mapView = this
        }
        binding.rcvLegend.adapter = legendAdapter
        // Open and close swap with each other, so only one of the two buttons is visible at a
        // time, and the card shows only while close is visible.
        binding.btnTotal.setOnClickListener {
            with(binding) {
                btnTotal.visibility = View.GONE
                btnTotalClose.visibility = View.VISIBLE
                cardTotals.visibility = View.VISIBLE
            }
        }
        binding.btnTotalClose.setOnClickListener {
            with(binding) {
                btnTotal.visibility = View.VISIBLE
                btnTotalClose.visibility = View.GONE
                cardTotals.visibility = View.GONE
            }
        }
        // The cast assumes the child fragment with id filter_sheet is a MapFilterFragment; any
        // other type, or a missing fragment, throws.
        binding.fabFilter.setOnClickListener {
            (childFragmentManager.findFragmentById(R.id.filter_sheet) as MapFilterFragment).showSheet()
        }
        viewModel.legendList.observe(
            viewLifecycleOwner,
            { legends -> legendAdapter.submitList(legends) }
        )
        // Each accident state change goes to StateObserver, which toggles the spinner and draws
        // the markers.
        viewModel.carAccidents.observe(viewLifecycleOwner, StateObserver())

        // the my-location button is the view with id 2 next to the map's view with id 1
        val locationButton = (mapView?.findViewById<View>("1".toInt())?.parent as View)
            .findViewById<View>("2".toInt())
        // The cast assumes the button sits in a RelativeLayout. The margins are 30 pixels on the
        // right and bottom.
        val rlp = locationButton.layoutParams as (RelativeLayout.LayoutParams)
        // move the location button to the bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        rlp.setMargins(0, 0, 30, 30)
        // Starts the location chain: map ready, then permission check, then last location, then a
        // single update or the cached fallback.
        mapView?.getMapAsync(EnableLocationOnMapReady())
    }

    /**
     * Centering waits for the map; CenterMapCallback also clears any markers already drawn.
     */
    private fun centerMapOnLatLong(latitude: Double, longitude: Double) {
        mapView?.getMapAsync(CenterMapCallback(latitude, longitude))
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * Shows the user's location on the map when the fine location permission is granted,
     * otherwise asks for it again if [askAgainIfDenied] is set.
     */
    private fun enableMyLocation(askAgainIfDenied: Boolean) {
        // Without componentContext no permission check is possible, so nothing happens.
        if (componentContext == null) return
        val permission = ContextCompat.checkSelfPermission(
            componentContext!!,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // The my-location layer needs the permission, which is why it is enabled only in this
            // branch.
            mapView?.getMapAsync { googleMap ->
                googleMap.isMyLocationEnabled = true
                // A successful last-location lookup hands the result, which may be null, to
                // LocationSuccessListener.
                locationClient?.lastLocation?.addOnSuccessListener(
                    LocationSuccessListener(this)
                )
            }
        } else {
            // The permission result path passes false here, so a second denial does not ask again
            // in a loop.
            if (askAgainIfDenied) {
                requestLocationPermission(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An existing bundle under the key is reused; otherwise a new one is stored first, so the
        // map writes into the bundle that onCreate reads back under the same key.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        mapView?.onSaveInstanceState(mapViewBundle)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled. An empty grantResults, as when the request is cancelled,
        // fails the size check and shows the rationale dialog.
        if (requestCode == 1) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enableMyLocation(false)
            } else {
                LocationRationaleDialog().show(childFragmentManager, "my_location_rationale")
            }
        }
    }

    override fun onDestroyView() {
        // The map view goes with the fragment's view, and so do location updates still pending:
        // a new view asks for them again once its map is ready.
        mapView?.onDestroy()
        mapView = null
        locationClient?.removeLocationUpdates(locationCallback)
        super.onDestroyView()
    }

    /**
     * Failure and Success both hide the spinner; only Loading shows it.
     */
    open inner class StateObserver : Observer<Resource<MapCarAccidentView>> {
        override fun onChanged(state: Resource<MapCarAccidentView>) {
            when (state) {
                is Resource.Failure -> {
                    Timber.d("Error!!")
                    this@GuestMapFragment.showToast(state.error.toString())
                    binding.loading.visibility = View.GONE
                }
                is Resource.Loading -> {
                    Timber.d("Loading...")
                    binding.loading.visibility = View.VISIBLE
                }
                is Resource.Success -> {
                    Timber.d("seems there're ${state.data.quantity} accidents on the map")
                    // Markers are drawn later, when the map is ready, while the spinner is hidden
                    // right away.
                    mapView?.getMapAsync(MarkerMapCallback(state))
                    binding.loading.visibility = View.GONE
                }
            }
        }
    }

    open inner class MarkerMapCallback(
        private val state: Resource.Success<MapCarAccidentView>
    ) : OnMapReadyCallback {
        open override fun onMapReady(googleMap: GoogleMap) {
            // Clearing first means repeated Success states replace the old markers instead of
            // stacking onto them.
            googleMap.clear()
            val infoWindowAdapter = CustomInfoWindowAdapter(
                requireActivity().layoutInflater,
                requireContext()
            )
            // The listener reads this state's accidents. Example: snippet "42" selects the
            // accident with id 42 and sets its detail before the info window is drawn; an unknown
            // id sets null. Returning false keeps the default behavior of moving to the marker and
            // opening its info window.
            googleMap.setOnMarkerClickListener { marker ->
                Timber.d("click on accidentId: ${marker.snippet}")
                val accident =
                    state.data.carAccidents.firstOrNull { it.accidentId == marker.snippet.toInt() }
                infoWindowAdapter.detail = accident?.accidentDetail
                false
            }
            googleMap.setInfoWindowAdapter(infoWindowAdapter)
            for (accident in state.data.carAccidents) {
                // Accidents with an empty latitude or longitude get no marker; otherwise both
                // strings are parsed as Double.
                if (!(accident.latitude.isEmpty() || accident.longitude.isEmpty())) {
                    val markerOptions = MarkerOptions()
                    // The snippet carries the accident id, which the click listener parses back to
                    // find the accident.
                    markerOptions.snippet(accident.accidentId.toString())
                    val marker = LatLng(
                        accident.latitude.toDouble(),
                        accident.longitude.toDouble()
                    )
                    markerOptions.position(marker)
                    // icon is the vector drawable tinted with the accident color
                    val color: Int? = Color.parseColor(accident.color)
                    val vectorDrawable =
                        requireContext().getDrawable(R.drawable.ic_car_crash_small)
                    vectorDrawable!!.setBounds(
                        0, 0, vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight
                    )
                    // The bitmap matches the drawable's intrinsic size, the same as its bounds, so
                    // the drawn icon fills it exactly.
                    val bitmap = Bitmap.createBitmap(
                        vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    if (color != null) {
                        vectorDrawable.setTint(color)
                    }
                    vectorDrawable.draw(canvas)
                    // wrap the bitmap into a marker icon
                    val icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                    markerOptions.icon(icon)
                    googleMap.addMarker(markerOptions)
                }
            }
            // Set again on each success, replacing the previous listener.
            googleMap.setOnCameraIdleListener {
                Timber.d("idle camera on position: ${googleMap.cameraPosition.target}")
                viewModel.latitude.setValue(
                    googleMap.cameraPosition.target.latitude.toString()
                )
                viewModel.longitude.setValue(
                    googleMap.cameraPosition.target.longitude.toString()
                )
            }
            // fromHtml renders the markup in the string resource; the count is passed as a string
            // argument.
            binding.totalAccidents.text =
                Html.fromHtml(
                    getString(
                        R.string.total_accidents_title,
                        state.data.totals.quantity.toString()
                    )
                )
            binding.totalInjured.text =
                Html.fromHtml(
                    getString(
                        R.string.total_injured_title,
                        state.data.totals.injured.toString()
                    )
                )
            binding.totalDeceased.text =
                Html.fromHtml(
                    getString(
                        R.string.total_deceased_title,
                        state.data.totals.deceased.toString()
                    )
                )
        }
    }

    private inner class CenterMapCallback(
        val latitude: Double, val longitude: Double
    ) : OnMapReadyCallback {
        /**
         * Clearing removes the current markers; the camera jumps without animation to zoom level
         * 13.5.
         */
        override fun onMapReady(googleMap: GoogleMap) {
            googleMap.clear()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 13.5f))
        }
    }

    /**
     * Built with the enclosing fragment, whose locationClient it uses.
     */
    private inner class LocationSuccessListener(private val map: GuestMapFragment) :
        OnSuccessListener<Location> {

        override fun onSuccess(location: Location?) {
            // Short-circuit: a null location skips the update request entirely. Otherwise the
            // result is null only when locationClient is null, since the request returns a Task.
            // Either case falls back to the cached coordinates.
            if (location == null || map.locationClient?.requestLocationUpdates(
                    locationRequest, locationCallback,
                    null
                ) == null
            ) {
                this@GuestMapFragment.showToast(R.string.turn_on_gps_better_experience)
                // The cached coordinates are strings parsed to Double before centering, and
                // accidents are then fetched.
                prefs.apply {
                    centerMapOnLatLong(
                        cachedUserLastLatitude.toDouble(),
                        cachedUserLastLongitude.toDouble()
                    )
                    viewModel.fetchMapCarAccidents()
                }
            }
        }
    }

    private inner class EnableLocationOnMapReady : OnMapReadyCallback {

        /**
         * Passing true means a missing permission is requested when the map first becomes ready.
         */
        override fun onMapReady(googleMap: GoogleMap) {
            enableMyLocation(true)
        }
    }
}
