/*
 * Runs the accident search use case and sets each emitted state on the view model's accidents. A
 * successful list becomes only its first accident, as a view.
 */
package accident.flow

import app.accident.entity.CarAccidentEntity
import app.accident.insert.AccidentParams
import app.core.result.ErrorDetail
import app.core.result.Resource
import app.core.util.toCarAccidentView
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel
import kotlinx.coroutines.flow.collect

suspend fun searchAccident(model: AccidentInformationViewModel, searchRequest: AccidentParams) {
    model.getAccidentsUseCase(searchRequest).collect { result: Resource<List<CarAccidentEntity>> ->
        model.accidents.value = when(result) {
            // A search that finds no accident is published as a failure.
            is Resource.Success -> result.data.map {
                // Every entity is mapped before firstOrNull, though only the first is kept. For
                // example, three results give Success with the first, and an empty list gives
                // Failure(UnknownError).
                it.toCarAccidentView()
            }.firstOrNull()?.let { Resource.Success(it) } ?: Resource.Failure(ErrorDetail.UnknownError)
            is Resource.Failure -> result
            is Resource.Loading -> result
        }
    }
}
