/*
 * Gson type token for a nullable list of nullable PoliceStationView.
 */
package accident.ui

import com.google.gson.reflect.TypeToken
import com.zalteto.srat.presentation.ui.accident.PoliceStationView

internal class PoliceStationListType : TypeToken<List<PoliceStationView?>?>() {}
