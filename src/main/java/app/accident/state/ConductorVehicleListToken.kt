/*
 * Captures the DriverDropDownsView type so Gson can deserialize JSON into it.
 */
package app.accident.state

import app.accident.roadsituation.dropdowns.DriverDropDownsView
import com.google.gson.reflect.TypeToken

class ConductorVehicleListToken : TypeToken<DriverDropDownsView>()
