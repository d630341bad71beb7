/*
 * Turns on the fragment's my-location display as soon as the map is ready, ignoring the map passed
 * in.
 */
package accident.flow

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class MapReadyListener(
    private val fragment: AccidentInformationFragment
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        fragment.enableMyLocation(true)
    }
}
