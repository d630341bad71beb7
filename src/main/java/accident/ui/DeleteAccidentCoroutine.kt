/*
 * Runs an accident update through the view model's update use case and publishes each emitted
 * state as a one-shot Event in mutableDeleteResult.
 */
package accident.ui

import app.core.result.Event
import app.core.result.Resource
import app.accident.insert.UpdateAccidentParams
import com.zalteto.srat.presentation.ui.accident.AccidentViewModel
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class DeleteAccidentCoroutine(private val viewModel: AccidentViewModel, private val params: UpdateAccidentParams, private val carAccident: CarAccidentView) : suspend (CoroutineScope) -> Unit {
  /**
   * On success the payload is replaced by the accident's id, so observers learn which item went.
   * Loading and Failure pass through unchanged.
   */
  override suspend fun invoke(viewScope: CoroutineScope) {
    // updated result
    viewModel.updateUseCase.execute(params).collect { result ->
      viewModel.mutableDeleteResult.value = when (result) {
        is Resource.Success -> Event(Resource.Success(carAccident.id))
        is Resource.Failure -> Event(result)
        is Resource.Loading -> Event(result)
      }
    }
  }
}
