/*
 * Collects the accident search flow from the view model's use case and posts each Failure, Loading
 * or Success to accidentsSource wrapped in an Event. On Success, the accidents are converted to
 * car accident views first. The call suspends until the flow completes.
 */
package accident.ui

import app.accident.insert.AccidentParams
import app.core.result.Event
import app.core.result.Resource.Failure
import app.core.result.Resource.Loading
import app.core.result.Resource.Success
import app.core.util.toCarAccidentView
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import kotlinx.coroutines.flow.collect

suspend fun searchAccidents(viewModel: NewAccidentViewModel, searchCriteria: AccidentParams) =
	viewModel.getAccidentsUseCase(searchCriteria)
		.collect {
			viewModel.accidentsSource.value = when (it) {
				is Failure -> Event(it)
				is Loading -> Event(it)
				is Success -> Event(Success(it.data.map { accident -> accident.toCarAccidentView() }))
			}
		}
