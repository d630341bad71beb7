/*
 * Collects the road situation insert use case and writes each emitted value into mutableCount,
 * suspending until the flow completes.
 */
package app.accident.edition.forms

import app.accident.insert.InsertRoadSituationParams
import com.zalteto.srat.presentation.ui.accident.edition.forms.RoadViewModel

suspend fun RoadViewModel.registerRoadSituationCoroutine(params: InsertRoadSituationParams) {
    insertRoadSituationUseCase(params).collect { mutableCount.value = it }
}
