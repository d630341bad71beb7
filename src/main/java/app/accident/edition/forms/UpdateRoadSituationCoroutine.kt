/*
 * Collects the road situation update use case and writes each emitted value into mutableStatus,
 * suspending until the flow completes.
 */
package app.accident.edition.forms

import app.accident.insert.UpdateRoadSituationParams
import com.zalteto.srat.presentation.ui.accident.edition.forms.RoadViewModel

suspend fun RoadViewModel.updateRoadSituationCoroutine(params: UpdateRoadSituationParams) {
    updateRoadSituationUseCase(params).collect { mutableStatus.value = it }
}
