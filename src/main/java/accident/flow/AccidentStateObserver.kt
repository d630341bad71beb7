package accident.flow

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import core.resource.Resource

class AccidentStateObserver(
    private val fragment: AccidentInformationFragment
) : Observer<Resource<CarAccidentView>> {

    override fun onChanged(value: Resource<CarAccidentView>) {
        fragment.apply {
            // Loading starts the loading state, and both other branches end it.
            when (value) {
                is Resource.Loading -> {
                    z0.a.a.a("Loading...")
                    showLoading()
                }
                is Resource.Failure -> {
                    z0.a.a.a("Error: ${value.error}")
                    showMessage("No se pudo obtener información del accidente.")
                    dismissLoading()
                }
                is Resource.Success -> {
                    val car = value.data
                    // Keeps only day, month and year. The time of day is shown separately by
                    // timeView.
                    val formattedDate =
                        car.date
                            .formatDateTime(
                                pattern = "yyyy-MM-dd'T'HH:mm:ss",
                                toPattern = "dd/MM/yyyy"
                            )
                    binding.apply {
                        directionView.setText(car.address)
                        dateView.setText(formattedDate)
                        typeView.setText(car.typeDescription)
                        findView.setText(car.accidentFile?.fileDescription)
                        latitudeView.setText(car.latitude)
                        longitudeView.setText(car.longitude)
                        numberView.setText(car.internalCode)
                        descriptionView.setText(car.factDetail)
                        timeView.setText(car.time)
                        diligenceView.setText(car.accidentFile?.originalDocumentName)
                        externalNumberView.setText(car.externalCode)
                    }
                    policeStationId = car.policeStationId
                    binding.parStationView.setText(car.policeStation)
                    val latitude = car.latitude.toDouble()
                    val longitude = car.longitude.toDouble()

                    // Creating a marker
                    val markerOptions = MarkerOptions()

                    // Setting the position for the marker
                    markerOptions.position(LatLng(latitude, longitude))

                    // The !! throws if the drawable cannot be loaded.
                    val vectorDrawable =
                        requireContext().getDrawable(R.drawable.ic_car_crash_small)!!
                    // A drawable draws only inside its bounds. These match the bitmap size below.
                    vectorDrawable.setBounds(
                        0, 0, vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight
                    )

                    // The marker icon is built from a bitmap, so the vector is drawn into one of
                    // its intrinsic size. ARGB_8888 keeps transparency.
                    val bitmap = Bitmap.createBitmap(
                        vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    vectorDrawable.draw(canvas)

                    val icon = BitmapDescriptorFactory.fromBitmap(bitmap)

                    markerOptions.icon(icon)

                    // This is set before the map is ready, so the accident location is kept even
                    // when mapView is null.
                    selectedPosition = LatLng(latitude, longitude)

                    // getMapAsync returns at once and hands the marker options to the callback, so
                    // loading may be dismissed before the marker is placed.
                    mapView?.getMapAsync(MapReadyCallback(fragment, markerOptions))
                    dismissLoading()
                }
            }
        }
    }
}
