package app.home

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

class CameraCenterRenderer(
    private val latitude: Double,
    private val longitude: Double
) : m0.d.a.a.g.d {
    override fun a(map: m0.d.a.a.g.b) {
        // Centers and zooms in one update, at a fixed zoom of 13.5.
        map.d(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 13.5f))
    }

}
