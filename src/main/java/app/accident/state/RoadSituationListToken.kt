/*
 * Captures the RoadSituationDropDownsView type so Gson can deserialize JSON into it.
 */
package app.accident.state

import app.accident.roadsituation.dropdowns.RoadSituationDropDownsView
import com.google.gson.reflect.TypeToken

class RoadSituationListToken : TypeToken<RoadSituationDropDownsView>()
