/*
 * Collects accident search results for the given parameters and suspends until the flow completes.
 * Each emission is wrapped in a new Event in mutableAccidents. Success lists are mapped element by
 * element to car accident views. Loading and failure pass through unchanged.
 */
package accident.ui

import app.accident.insert.AccidentParams
import app.core.result.Event
import app.core.result.Resource
import app.core.util.toCarAccidentView
import com.zalteto.srat.presentation.ui.accident.AccidentViewModel
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import kotlinx.coroutines.flow.collect

internal suspend fun AccidentViewModel.accidentSearchCoroutine(searchParams: AccidentParams) {
    accidentsUseCase.execute(searchParams).collect {
        mutableAccidents.value = Event(when(it) {
            is Resource.Success -> Resource.Success(it.data.map { accidentInCity -> accidentInCity.toCarAccidentView() })
            is Resource.Failure -> it
            is Resource.Loading -> it
        })
    }
}
