/*
 * Draws one marker per accident on the ready map, replacing any earlier markers. It expects its
 * Resource to be a Success holding a MapCarAccidentView. Each icon is made by tinting the crash
 * vector drawable with the accident's color and drawing it into its own bitmap.
 */
package app.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.core.result.Resource
import app.map.model.MapCarAccidentView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zalteto.srat.R

class CarAccidentMarkersRenderer(
    private val owner: AccidentMapStateObserver<*>,
    private val state: Resource<*>
) : OnMapReadyCallback {
    override fun onMapReady(it: GoogleMap) {
        // Clearing first keeps markers from an earlier result from piling up under this one.
        it.clear()
        val state = state as Resource.Success<MapCarAccidentView>

        for (m in state.data.carAccidents) {
            // An accident with either coordinate empty gets no marker; non-empty coordinates must
            // parse as doubles.
            if (m.latitude.isNotEmpty() && m.longitude.isNotEmpty()) {
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(m.latitude.toDouble(), m.longitude.toDouble()))
                val res = owner.fragment.requireContext()
                // Color.parseColor requires a form it accepts, such as #RRGGBB, and throws
                // otherwise.
                val color: Int = Color.parseColor(m.color)
                val vectorDrawable: Drawable = ContextCompat.getDrawable(res, R.drawable.ic_car_crash_small)!!
                // The bounds give the drawable its size; without them it draws into an empty
                // rectangle and the bitmap stays blank.
                vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
                val bm = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bm)
                vectorDrawable.setTint(color)
                vectorDrawable.draw(canvas)
                val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bm)
                markerOptions.icon(bitmapDescriptor)
                it.addMarker(markerOptions)
            }
        }
    }

}
