/*
 * Draws one successful accident load onto a Google Map: StateObserver builds it and passes it to
 * getMapAsync. Each accident that has coordinates becomes a marker. Its icon is a car-crash
 * drawable tinted with the accident's colour, and its snippet holds the accident id. A marker
 * click uses that id to find the accident in the same loaded list and gives its detail to the
 * shared info-window adapter before the window opens. Camera idle writes the map centre back to
 * the view model, and the totals fill three HTML-formatted text views.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Html
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.map.MapFragment
import app.core.result.Resource
import app.map.model.MapCarAccidentView
import app.map.ui.CustomInfoWindowAdapter
import timber.log.Timber

class AccidentMapCallback(
    private val observer: StateObserver,
    private val state: Resource.Success<MapCarAccidentView>
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        // Removes markers left by an earlier Success, so a later emission replaces the map
        // contents instead of adding to them.
        googleMap.clear()
        // The click listener and the map share this one adapter, so the detail set on a click is
        // what the info window then renders.
        val infoAdapter = CustomInfoWindowAdapter(
            observer.fragment.requireActivity().layoutInflater,
            observer.fragment.requireContext()
        )
        googleMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            // If no accident in this load has the marker's id, the adapter's detail becomes null.
            override fun onMarkerClick(marker: Marker): Boolean {
                Timber.d("click on accidentId: ${marker.snippet}")
                // The marker snippet carries the accident id
                infoAdapter.detail = (
                    state.data.carAccidents.firstOrNull { carAccident ->
                        carAccident.accidentId == marker.snippet.toInt()
                    }?.accidentDetail
                )
                // Returning false keeps the map's default click behaviour, which centres the
                // marker and opens its info window after detail has been set.
                return false
            }
        })
        googleMap.setInfoWindowAdapter(infoAdapter)
        // Accidents whose latitude or longitude string is empty get no marker but still count in
        // the totals below.
        state.data.carAccidents.forEach { mapCarAccident ->
            if (mapCarAccident.latitude.isNotEmpty() && mapCarAccident.longitude.isNotEmpty()) {
                val option = MarkerOptions()
                option.snippet(mapCarAccident.accidentId.toString())
                option.position(
                    LatLng(
                        mapCarAccident.latitude.toDouble(),
                        mapCarAccident.longitude.toDouble()
                    )
                )
                val customLocation = observer.fragment.requireContext().run {

                    // A string such as "#FF0000" becomes opaque red, and that colour tints the
                    // icon.
                    val accidentColor = Color.parseColor(mapCarAccident.color)

                    val drawable = ContextCompat.getDrawable(this, R.drawable.ic_car_crash_small)!!
                    // A drawable paints only inside its bounds, so these must be set before draw
                    // or the bitmap stays blank.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // The bitmap matches the drawable's intrinsic size, so a 24×24 drawable gives
                    // a 24×24 icon.
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)

                    // The tint has to be in place before draw, because draw is what writes the
                    // pixels into the bitmap.
                    drawable.setTint(accidentColor)

                    drawable.draw(canvas)

                    BitmapDescriptorFactory.fromBitmap(bitmap)
                }
                option.icon(customLocation)
                googleMap.addMarker(option)
            }
        }
        // This runs after each pan or zoom settles, so the view model always holds the latest
        // centre as strings.
        googleMap.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
            override fun onCameraIdle() {

                Timber.d("idle camera on position: ${googleMap.cameraPosition.target}")

                observer.fragment.viewModel.run {
                    latitude.value = googleMap.cameraPosition.target.latitude.toString()
                    longitude.value = googleMap.cameraPosition.target.longitude.toString()
                }

            }
        })
        // Each count is passed as a format argument into a string resource, and fromHtml renders
        // any markup that resource contains.
        observer.fragment.binding.run {
            totalAccidents.text =
                Html.fromHtml(
                    observer.fragment.getString(
                        R.string.total_accidents_title,
                        state.data.totals.quantity.toString()
                    )
                )
            totalInjured.text =
                Html.fromHtml(
                    observer.fragment.getString(
                        R.string.total_injured_title,
                        state.data.totals.injured.toString()
                    )
                )
            totalDeceased.text =
                Html.fromHtml(
                    observer.fragment.getString(
                        R.string.total_deceased_title,
                        state.data.totals.deceased.toString()
                    )
                )
        }
    }
}
