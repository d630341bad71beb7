/*
 * Drives the accident form from each state of the accident lookup. While loading it shows the
 * loading indicator, on failure it shows a toast, and on success it fills the fields, stores the
 * station id and chosen point on the fragment, and prepares a map marker. Every member used inside
 * onChanged resolves against the fragment through apply, so the observer keeps no state of its
 * own. The marker is handed to the callback given to getMapAsync rather than placed right away.
 */
package accident.flow

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import app.core.result.Resource
import app.core.util.convertDate
import app.core.util.showToast
import timber.log.Timber

class AccidentStateObserver(
    private val fragment: AccidentInformationFragment
) : Observer<Resource<CarAccidentView>> {

    override fun onChanged(value: Resource<CarAccidentView>) {
        fragment.apply {
            when (value) {
                is Resource.Loading -> {
                    Timber.d("Loading...")
                    showLoading()
                }
                is Resource.Failure -> {
                    Timber.d("Error: ${value.error}")
                    // The error is only logged, and the form keeps whatever it showed before.
                    showToast("No se pudo obtener información del accidente.")
                    dismissLoading()
                }
                is Resource.Success -> {
                    val car = value.data
                    // Keeps only day/month/year and drops the time part, which is filled
                    // separately from car.time below.
                    val formattedDate =
                        car.date
                            .convertDate(
                                from = "yyyy-MM-dd'T'HH:mm:ss",
                                to = "dd/MM/yyyy"
                            )
                    binding.apply {
                        edtAddress.setText(car.address)
                        edtDate.setText(formattedDate)
                        edtAccidentType.setText(car.typeDescription)
                        edtDescription.setText(car.accidentFile?.fileDescription)
                        edtLatitude.setText(car.latitude)
                        edtLongitude.setText(car.longitude)
                        edtInternalCode.setText(car.internalCode)
                        edtDetail.setText(car.factDetail)
                        edtTime.setText(car.time)
                        edtImage.setText(car.accidentFile?.originalDocumentName)
                        edtExternalCode.setText(car.externalCode)
                    }
                    // Stored on the fragment next to the displayed station name, which comes from
                    // a different field.
                    policeStationId = car.policeStationId
                    binding.edtPoliceStation.setText(car.policeStation)
                    val latitude = car.latitude.toDouble()
                    val longitude = car.longitude.toDouble()

                    // Creating a marker
                    val markerOptions = MarkerOptions()

                    // Setting the position for the marker
                    markerOptions.position(LatLng(latitude, longitude))

                    val vectorDrawable =
                        requireContext().getDrawable(R.drawable.ic_car_crash_small)!!
                    // A drawable starts with empty bounds and would draw nothing, so it is sized
                    // to its intrinsic width and height to fill the bitmap exactly.
                    vectorDrawable.setBounds(
                        0, 0, vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight
                    )

                    val bitmap = Bitmap.createBitmap(
                        vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    vectorDrawable.draw(canvas)

                    // The marker icon needs a bitmap descriptor, so the vector icon is first drawn
                    // onto the canvas.
                    val icon = BitmapDescriptorFactory.fromBitmap(bitmap)

                    markerOptions.icon(icon)

                    selectedLocation = LatLng(latitude, longitude)

                    // If mapView is null, no marker is placed, but loading is still dismissed
                    // below.
                    mapView?.getMapAsync(MapReadyCallback(fragment, markerOptions))
                    dismissLoading()
                }
            }
        }
    }
}
