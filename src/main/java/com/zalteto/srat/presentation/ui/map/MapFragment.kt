/*
 * Hosts a Google map inside the fragment's view and forwards each fragment lifecycle event to the
 * MapView. When the map is ready, it checks the fine-location permission, asks for it if missing,
 * and then turns on the my-location layer. The view model feeds the legend list and the accident
 * state into the view. The location callback stores a fix in the view model and then starts an
 * accident fetch. mapView and binding are set in onCreateView and onViewCreated, and savedMapState
 * is read in onCreate before onViewCreated uses it.
 */
package com.zalteto.srat.presentation.ui.map

import android.Manifest
import app.map.MapFragmentBase
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.prefs.PreferenceStore
import app.prefs.UserPreferenceStore
import app.accident.databinding.FragmentMapBinding
import app.map.GpsFallbackListener
import app.map.StateObserver
import com.zalteto.srat.R
import app.ui.helpers.LocationRationaleDialog
import app.map.ui.LegendAdapter
import app.core.util.requestLocationPermission
import javax.inject.Inject

class MapFragment : MapFragmentBase() {
    /**
     * Holds the selected location, the latitude and longitude strings, the legend list and the
     * accident state that this fragment reads and writes.
     */
    val viewModel by viewModels<MapViewModel>()
    /**
     * Created in onCreate and used by both the location callback and enableMyLocation.
     */
    var locationClient: FusedLocationProviderClient? = null

    // Takes a single location fix, then stops listening.
    val locationCallback = object : LocationCallback() {
        // A null result does nothing, and a batch of fixes uses only its last entry.
        override fun onLocationResult(locations: LocationResult?) {
            if (locations != null) {
                val location = locations.locations.last()
                viewModel.setSelectedLocation(LatLng(location.latitude, location.longitude))
                // the fetch searches around these, so the device location goes there too
                viewModel.latitude.value = location.latitude.toString(); viewModel.longitude.value = location.longitude.toString()

                // Copied into locals so the map lambda, which runs once the map is ready, moves
                // the camera to this fix.
                val latitude = location.latitude
                val longitude = location.longitude
                // If the view is already gone, mapView is null and the camera does not move, but
                // the fetch still runs.
                mapView?.getMapAsync { map ->
                    map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
                }
                viewModel.fetchMapCarAccidents()

                // Removing this callback makes each registration give at most one handled result.
                locationClient?.removeLocationUpdates(this)
            }
        }

    }

    /**
     * Non-null only from onViewCreated until onDestroyView, so each forwarded lifecycle call uses
     * a safe call and does nothing outside that window.
     */
    var mapView: MapView? = null
    /**
     * Read in onCreate for the back handler and in onViewCreated for the add button's visibility.
     */
    @Inject
    lateinit var prefs: PreferenceStore
    lateinit var legendAdapter: LegendAdapter

    /**
     * Null on first creation; on re-creation it holds the bundle saved under "MapViewBundleKey",
     * which is passed to MapView.onCreate.
     */
    private var savedMapState: Bundle? = null

    /**
     * Assigned in onCreateView, so touching it before then throws.
     */
    lateinit var binding: FragmentMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        legendAdapter = LegendAdapter()

        if (savedInstanceState != null) {
            savedMapState = savedInstanceState.getBundle("MapViewBundleKey")
        }
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // The callback is enabled only when currentUserId equals VALUE_USER_ID; then back finishes
        // the activity, and otherwise the dispatcher passes the press to other handlers. Using the
        // fragment as owner removes the callback with its lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this@MapFragment,
            object : OnBackPressedCallback(prefs.currentUserId == UserPreferenceStore.VALUE_USER_ID) {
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
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentMapBinding.inflate(layoutInflater,null,false)
        return binding.root
    }

    override fun onDestroyView() {
        // The map view goes with the fragment's view, and so do location updates still pending:
        // a new view asks for them again once its map is ready.
        mapView?.onDestroy()
        mapView = null
        locationClient?.removeLocationUpdates(locationCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
                // This must come before the MapView's other lifecycle calls and before getMapAsync
                // below.
                binding.map.onCreate(savedMapState)
                mapView = binding.map

           fun RecyclerView.adapterSet() {
                adapter = legendAdapter
            }

            binding.rcvLegend.adapterSet()

            // Local extension functions only scope each listener to its view.
            fun Button.btnTotal() {
                setOnClickListener {
                    binding.run{
                        // btnTotal and btnTotalClose swap which of btnTotal and cardTotals is
                        // visible, so exactly one of them shows after either click.
                        binding.cardTotals.visibility = View.VISIBLE
                        binding.btnTotal.visibility = View.GONE
                    }
                }
            }

            binding.btnTotal.btnTotal()

            fun Button.btnTotalClose() {
                setOnClickListener {
                    binding.run{
                        binding.cardTotals.visibility = View.GONE
                        binding.btnTotal.visibility = View.VISIBLE
                    }
                }
            }

            binding.btnTotalClose.btnTotalClose()

            fun FloatingActionButton.fabAdd() {
                setOnClickListener {
                    findNavController().navigate(R.id.to_newAccident)
                }
            }

            binding.fabAdd.fabAdd()


            fun FloatingActionButton.fabFilter() {
                setOnClickListener {
                    (childFragmentManager.findFragmentById(R.id.filter_sheet) as MapFilterFragment).showSheet()
                }
            }

            binding.fabFilter.fabFilter()


            // Hides fabAdd when currentUserId equals VALUE_USER_ID and shows it for any other id.
            fun FloatingActionButton.run(){
                visibility =
                    if (prefs.currentUserId != UserPreferenceStore.VALUE_USER_ID) View.VISIBLE else View.GONE
            }

            binding.fabAdd.run()


        }

        viewModel.legendList.observe(viewLifecycleOwner, Observer { list ->
            legendAdapter.submitList(list)
        })
        // The fragment itself is passed so StateObserver can act on it.
        viewModel.carAccidents.observe(viewLifecycleOwner, StateObserver(this))

        // Move the my-location button to the bottom right corner of the map.
        val locationButton = (mapView?.findViewById<View>("1".toInt())?.parent as View)
            .findViewById<View>("2".toInt())
        val layoutParams = locationButton.layoutParams as RelativeLayout.LayoutParams
        // Setting ALIGN_PARENT_TOP to 0 clears that rule so the bottom rule takes effect; the
        // margins are in pixels.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        layoutParams.setMargins(0, 0, 30, 30)

        // Passing true lets enableMyLocation request the permission if it is missing.
        mapView?.getMapAsync {
            enableMyLocation(true)
        }
    }

    @SuppressLint("MissingPermission")
    fun enableMyLocation(requestingPermission: Boolean) {
        val context = context ?: return

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mapView?.getMapAsync { map ->
                map.isMyLocationEnabled = true
                // The last known location goes to GpsFallbackListener, which receives this
                // fragment.
                locationClient?.lastLocation?.addOnSuccessListener(GpsFallbackListener(this))
            }

        } else if (requestingPermission) {
            // Ask for the location permission.
            requestLocationPermission(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any request code other than 1 are ignored.
        if (requestCode != 1) {
            return
        }

        // Only a single granted result counts; an empty or denied result shows the rationale
        // dialog instead.
        if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation(false)
        } else {
            // Display the missing permission rationale dialog.
            LocationRationaleDialog().show(childFragmentManager, "my_location_rationale")
        }
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses a bundle already stored under the key, or stores a new one first, so the MapView
        // writes into the same Bundle that outState holds.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }

        mapView?.onSaveInstanceState(mapViewBundle)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }


    companion object {
        /**
         * Asks for fixes every 10 s, accepts them as often as every 5 s, and uses high accuracy.
         */
        val LOCATION_REQUEST = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
}
