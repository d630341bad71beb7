/*
 * Captures the PassengerPedestrianDropDownsView type so Gson can deserialize JSON into it.
 */
package app.accident.state

import app.accident.roadsituation.dropdowns.PassengerPedestrianDropDownsView
import com.google.gson.reflect.TypeToken

class PassengerPedesToken : TypeToken<PassengerPedestrianDropDownsView>()
