/*
 * Captures the MapDropDownsView type so Gson can deserialize JSON into it.
 */
package app.accident.state

import app.map.model.MapDropDownsView
import com.google.gson.reflect.TypeToken

class AccidentMapToken : TypeToken<MapDropDownsView>()
