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
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.accident.databinding.FragmentMapGuestBinding
import app.data.Resource
import app.map.model.MapData
import app.map.ui.CustomInfoWindowAdapter
import app.map.ui.LegendAdapter
import app.prefs.PreferenceStore
import app.ui.helpers.LocationRationaleDialog
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.map.MapViewModel
import javax.inject.Inject

open class GuestMapFragment : MapChildFragmentBase() {

    @Inject
    lateinit var prefs: PreferenceStore

    private val viewModel by viewModels<MapViewModel>()

    private var mapView: MapView? = null
    private lateinit var binding: FragmentMapGuestBinding
    private var locationClient: m0.d.a.a.f.a? = null
    private var mapViewBundle: Bundle? = null
    private lateinit var legendAdapter: LegendAdapter

    private val locationCallback = object : m0.d.a.a.f.b() {
        override fun a(result: LocationResult?) {
            // A null result is ignored, so no centering or fetch happens until a real result
            // arrives.
            result ?: return
            val location = v0.h.e.h(result.f)
            viewModel.setSelectedLocation(LatLng(location.latitude, location.longitude))
            centerMapOnLatLong(location.latitude, location.longitude)
            viewModel.fetchMapCarAccidents()
            locationClient?.c(this)
        }
    }

    companion object {

        /**
         * Built once in the companion object and shared by every instance of this fragment.
         */
        private val locationRequest =
            LocationRequest().apply {
                h(10000)
                c(5000)
                k(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
    }

    override fun O(savedInstanceState: Bundle?) {
        super.O(savedInstanceState)
        legendAdapter = LegendAdapter()
        if (savedInstanceState != null) {
            // The key must match the one written in f0; on first creation there is no saved state
            // and mapViewBundle stays null.
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
        }
        locationClient = m0.d.a.a.f.a(q0())
        p0().k.a(
            this,
            object : s0.a.b(prefs.getCurrentUserId() == -1) {
                override fun a() {
                    p0().finish()
                }
            })
    }

    override fun R(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMapGuestBinding.inflate(q())
        return binding.root
    }

    override fun i0(view: View, savedInstanceState: Bundle?) {
        super.i0(view, savedInstanceState)
        binding.map.apply {
            b(mapViewBundle)
            mapView = this
        }
        binding.rcvLegend.adapter = legendAdapter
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
        binding.fabFilter.setOnClickListener {
            findNavController().navigate(R.id.mapFilterFragment)
        }
        viewModel.legendList.f(
            C(),
            { legends -> legendAdapter.m(legends) }
        )
        viewModel.carAccidents.f(C(), StateObserver())

        // the my-location button is the view with id 2 next to the map's view with id 1
        val locationButton = (mapView?.findViewById<View>("1".toInt())?.parent as View)
            .findViewById<View>("2".toInt())
        // The button's layout params must be RelativeLayout.LayoutParams, or this cast throws.
        val rlp = locationButton.layoutParams as (RelativeLayout.LayoutParams)
        // move the location button to the bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        // setMargins takes pixels, not dp, so the 30 px gap looks smaller on denser screens.
        rlp.setMargins(0, 0, 30, 30)
        mapView?.a(EnableLocationOnMapReady())
    }

    private fun centerMapOnLatLong(latitude: Double, longitude: Double) {
        mapView?.a(CenterMapCallback(latitude, longitude))
    }

    override fun g0() {
        super.g0()
        mapView?.h()
    }

    override fun e0() {
        super.e0()
        mapView?.f()
    }

    /**
     * Shows the user's location on the map when the fine location permission is granted,
     * otherwise asks for it again if [askAgainIfDenied] is set.
     */
    private fun enableMyLocation(askAgainIfDenied: Boolean) {
        // Without a componentContext nothing happens and no permission request is made.
        if (componentContext == null) return
        val permission = s0.h.c.a.a(
            componentContext!!,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            mapView?.a { googleMap ->
                googleMap.f(true)
                locationClient?.b()?.a(
                    LocationSuccessListener(this)
                )
            }
        } else {
            if (askAgainIfDenied) {
                m0.d.a.b.a.G0(this)
            }
        }
    }

    override fun a0() {
        super.a0()
        mapView?.e()
    }

    override fun h0() {
        super.h0()
        mapView?.i()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.d()
    }

    override fun f0(outState: Bundle) {
        super.f0(outState)
        // An existing bundle under the key is reused; otherwise a new one is stored first, so the
        // map writes into the bundle that O reads back under the same key.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        mapView?.g(mapViewBundle)
    }

    override fun d0(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled; results for any other code are ignored.
        if (requestCode == 1) {
            // A cancelled request delivers an empty grantResults array, which fails the size check
            // and shows the rationale dialog like a denial.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // False here means a later denial is not asked again, so a grant cannot start a
                // request loop.
                enableMyLocation(false)
            } else {
                LocationRationaleDialog().J0(i(), "my_location_rationale")
            }
        }
    }

    override fun S() {
        super.S()
    }

    open inner class StateObserver : s0.o.c0<Resource<MapData>> {
        override fun a(state: Resource<MapData>?) {
            when (state) {
                is Resource.Failure -> {
                    z0.a.a.a("Error!!")
                    m0.d.a.b.a.Q0(this@GuestMapFragment, state.exception.toString())
                    binding.loading.visibility = View.GONE
                }
                is Resource.Loading -> {
                    z0.a.a.a("Loading...")
                    // Loading shows the spinner; Failure and Success both hide it again.
                    binding.loading.visibility = View.VISIBLE
                }
                is Resource.Success -> {
                    z0.a.a.a("seems there're ${state.data.total} accidents on the map")
                    mapView?.a(MarkerMapCallback(state))
                    binding.loading.visibility = View.GONE
                }
            }
        }
    }

    open inner class MarkerMapCallback(
        private val state: Resource.Success<MapData>
    ) : m0.d.a.a.g.d {
        open override fun a(googleMap: m0.d.a.a.g.b) {
            googleMap.b()
            val infoWindowAdapter = CustomInfoWindowAdapter(
                p0().layoutInflater,
                q0()
            )
            googleMap.h { marker ->
                z0.a.a.a("click on accidentId: ${marker.a()}")
                // firstOrNull picks the first accident when ids repeat; with no match the detail
                // is reset to null rather than keeping the previous marker's detail.
                val accident =
                    state.data.carAccidents.firstOrNull { it.accidentId == marker.a().toInt() }
                infoWindowAdapter.detail = accident?.accidentDetail
                false
            }
            googleMap.e(infoWindowAdapter)
            for (accident in state.data.carAccidents) {
                if (!(accident.latitude.isEmpty() || accident.longitude.isEmpty())) {
                    val markerOptions = m0.d.a.a.g.g.c()
                    markerOptions.h = accident.accidentId.toString()
                    val marker = LatLng(
                        accident.latitude.toDouble(),
                        accident.longitude.toDouble()
                    )
                    markerOptions.c(marker)
                    // icon is the vector drawable tinted with the accident color
                    val color: Int? = Color.parseColor(accident.color)
                    val vectorDrawable =
                        q0().getDrawable(R.drawable.ic_car_crash_small)
                    // Bounds must be set before draw, since a drawable with empty bounds draws
                    // nothing.
                    vectorDrawable!!.setBounds(
                        0, 0, vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight
                    )
                    // ARGB_8888 keeps the transparent area around the icon and costs 4 bytes per
                    // pixel, so a 48x48 icon takes 9216 bytes, allocated once per accident.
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
                    val icon = try {
                        val descriptorFactory = m0.d.a.a.b.m.a.c
                        s0.s.a.f(descriptorFactory, "IBitmapDescriptorFactory is not initialized")
                        m0.d.a.a.g.g.a(descriptorFactory.I(bitmap))
                    } catch (e: RemoteException) {
                        // The checked RemoteException is rethrown as an unchecked
                        // RuntimeRemoteException so it can leave this callback.
                        throw RuntimeRemoteException(e)
                    }
                    markerOptions.i = icon
                    googleMap.a(markerOptions)
                }
            }
            // Each time the camera goes idle, its target is pushed to the view model as latitude
            // and longitude strings.
            googleMap.g {
                z0.a.a.a("idle camera on position: ${googleMap.c().f}")
                viewModel.mutableLatitude.j(
                    googleMap.c().f.f.toString()
                )
                viewModel.mutableLongitude.j(
                    googleMap.c().f.g.toString()
                )
            }
            // The formatted string is parsed as HTML so markup inside the string resource is
            // rendered.
            binding.totalAccidents.text =
                Html.fromHtml(
                    B(
                        R.string.total_accidents_title,
                        state.data.totals.quantity.toString()
                    )
                )
            binding.totalInjured.text =
                Html.fromHtml(
                    B(
                        R.string.total_injured_title,
                        state.data.totals.injured.toString()
                    )
                )
            binding.totalDeceased.text =
                Html.fromHtml(
                    B(
                        R.string.total_deceased_title,
                        state.data.totals.deceased.toString()
                    )
                )
        }
    }

    private inner class CenterMapCallback(
        val latitude: Double, val longitude: Double
    ) : m0.d.a.a.g.d {
        override fun a(googleMap: m0.d.a.a.g.b) {
            googleMap.b()
            googleMap.d(m0.d.a.a.b.m.a.b(LatLng(latitude, longitude), 13.5f))
        }
    }

    private inner class LocationSuccessListener(private val map: GuestMapFragment) :
        m0.d.a.a.i.a<Location> {

        override fun a(location: Location?) {
            // Falls back to the cached position when the location is null or when the call on
            // locationClient yields null, including when locationClient itself is null.
            if (location == null || map.locationClient?.d(
                    locationRequest, locationCallback,
                    null
                ) == null
            ) {
                m0.d.a.b.a.P0(this@GuestMapFragment, R.string.turn_on_gps_better_experience)
                prefs.apply {
                    centerMapOnLatLong(
                        getCachedUserLastLatitude().toDouble(),
                        getCachedUserLastLongitude().toDouble()
                    )
                    viewModel.fetchMapCarAccidents()
                }
            }
        }
    }

    private inner class EnableLocationOnMapReady : m0.d.a.a.g.d {

        override fun a(googleMap: m0.d.a.a.g.b?) {
            enableMyLocation(true)
        }
    }
}
