/*
 * Shows one car accident on a map screen and fills the summary text with an accident count of one
 * plus that accident's injured and deceased numbers. The MapView's saved state is kept in a nested
 * bundle under "MapViewBundleKey": onSaveInstanceState stores it, onCreate reads it back, and
 * onViewCreated hands it to mapView.onCreate. Each fragment lifecycle callback is forwarded to the
 * MapView while the view exists. The marker icon is a crash drawable tinted with the accident's
 * hex colour and drawn into a bitmap. The my-location layer is switched on only after fine
 * location permission is confirmed, through enableMyLocation and onRequestPermissionsResult.
 */
package com.zalteto.srat.presentation.ui.accident

import android.Manifest
import accident.ui.AccidentMapDetailFragmentArgs
import accident.ui.AccidentMapDetailFragmentBase
import accident.ui.LegendObserver
import accident.ui.MapMarkerSetup
import accident.ui.MapReadyListener
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zalteto.srat.R
import app.prefs.PreferenceStore
import app.prefs.UserPreferenceStore
import app.accident.databinding.MapScreenBinding
import app.core.util.requestLocationPermission
import app.core.util.toDouble
import app.ui.helpers.LocationRationaleDialog
import com.zalteto.srat.presentation.ui.map.MapViewModel
import app.map.ui.LegendAdapter
import javax.inject.Inject

class AccidentMapDetailFragment : AccidentMapDetailFragmentBase() {

    private val viewModel: MapViewModel by viewModels()
    private val accidentState: AccidentMapDetailFragmentArgs by navArgs()
    private lateinit var binding: MapScreenBinding
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the lifecycle overrides reach the map
     * only while a view exists and do nothing otherwise.
     */
    private var mapView: MapView? = null
    /**
     * Null on first creation; otherwise it holds the map state restored from the saved instance
     * state and is passed unchanged to MapView.onCreate.
     */
    private var mapViewBundle: Bundle? = null
    lateinit var legendAdapter: LegendAdapter

    @Inject
    lateinit var prefs: PreferenceStore

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MapScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it already exists when onViewCreated attaches it to the recycler view.
        legendAdapter = LegendAdapter()
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
        }
        // The enabled flag is evaluated once, at registration. When the current user id equals
        // VALUE_USER_ID, back press finishes the whole activity; otherwise the callback stays
        // disabled and normal back navigation applies.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            prefs.currentUserId == UserPreferenceStore.VALUE_USER_ID
        ) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            mapView.apply {
                // MapView.onCreate has to run before the other lifecycle calls and before
                // getMapAsync; it receives null on a first show.
                onCreate(mapViewBundle)
                this@AccidentMapDetailFragment.mapView = this
            }
            recyclerView.apply {
                adapter = legendAdapter
            }
            // The left button shows the info card and the right button hides it again.
            leftButton.setOnClickListener {
                infoCard.visibility = View.VISIBLE
            }
            rightButton.setOnClickListener {
                infoCard.visibility = View.GONE
            }
            actionButton.setOnClickListener {
                // Goes through the activity's back dispatcher, so the callback registered in
                // onCreate also decides what this button does.
                requireActivity().onBackPressed()
            }

            val carAccident = accidentState.carAccident
            MarkerOptions().apply {
                position(LatLng(toDouble(carAccident.latitude), toDouble(carAccident.longitude)))
                // Crash icon tinted with the accident's colour
                icon(
                    BitmapDescriptorFactory.fromBitmap(
                        requireContext().getDrawable(R.drawable.ic_car_crash_small)!!.run {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse; "#FF0000", for example, tints the icon red.
                            val colorInt = Color.parseColor(carAccident.hexColor)
                            // A drawable with zero bounds draws nothing, so the bounds must match
                            // the bitmap size, e.g. a 48×48 drawable fills a 48×48 ARGB bitmap.
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            // The tint is applied before draw so that the bitmap pixels carry the
                            // colour.
                            setTint(colorInt)
                            draw(canvas)
                            bitmap
                        }
                    )
                )
                // Marker, info window and camera are set once the map is ready.
                mapView?.getMapAsync(MapMarkerSetup(this@AccidentMapDetailFragment, carAccident, this))
            }
            this@AccidentMapDetailFragment.apply {
                // The title count is always "1" because the screen shows a single accident;
                // Html.fromHtml renders any markup in the string resources.
                titleText.text = Html.fromHtml(getString(R.string.total_accidents_title, "1"))
                subtitleText.text = Html.fromHtml(getString(R.string.total_injured_title, accidentState.carAccident.injuredNumber.toString()))
                statusText.text = Html.fromHtml(getString(R.string.total_deceased_title, accidentState.carAccident.deceasedNumber.toString()))
                // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed
                // and the fragment is not leaked.
                viewModel.legendList.observe(
                    viewLifecycleOwner,
                    LegendObserver(this)
                )
                mapView?.getMapAsync(MapReadyListener(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // The map is paused before super here, while onResume resumes it after super.
        mapView?.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reuses the nested bundle if one is already present, or creates it and attaches it first,
        // so that the MapView writes straight into outState's entry.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }

        mapView?.onSaveInstanceState(mapViewBundle)
    }

    // The map view goes with the fragment's view, which a back-stack return recreates.
    override fun onDestroyView() {
        // The map is destroyed with the view, because a back-stack return builds a new view and a
        // new MapView.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    private object MapReadyCallback : OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap) {
            // Setting this without location permission throws a SecurityException, so this
            // callback is only requested from enableMyLocation after the permission check passes.
            googleMap.isMyLocationEnabled = true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 1 is handled. Permission counts as granted only when there is exactly
        // one result and it is granted; a denial or an empty result (a cancelled request) shows
        // the rationale dialog.
        if (requestCode == 1) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Passing false means a grant can never lead to another permission request.
                enableMyLocation(false)
            } else {
                LocationRationaleDialog().show(childFragmentManager, "my_location_rationale")
            }
        }
    }

    fun enableMyLocation(requestPermissionIfNeeded: Boolean) {
        // Returns early when the fragment is detached and has no context.
        val context = context ?: return
        when {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                mapView?.getMapAsync(MapReadyCallback)
            }
            // When permission is missing and the flag is false, nothing happens.
            requestPermissionIfNeeded -> {
                requestLocationPermission(this)
            }
        }
    }
}
