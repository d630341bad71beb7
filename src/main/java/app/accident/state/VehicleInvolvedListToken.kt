/*
 * Captures the InvolvedVehicleDropDownsView type so Gson can deserialize JSON into it.
 */
package app.accident.state

import app.accident.roadsituation.dropdowns.InvolvedVehicleDropDownsView
import com.google.gson.reflect.TypeToken

class VehicleInvolvedListToken : TypeToken<InvolvedVehicleDropDownsView>()
