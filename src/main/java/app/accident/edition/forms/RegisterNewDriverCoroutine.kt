/*
 * Runs the insert driver use case and copies each emitted result, unchanged, into mutableCount.
 * The call suspends until the flow completes.
 */
package app.accident.edition.forms

import app.accident.insert.InsertDriverParams
import com.zalteto.srat.presentation.ui.accident.edition.forms.DriverViewModel
import kotlinx.coroutines.flow.collect

suspend fun registerNewDriverCoroutine(
    viewModel: DriverViewModel,
    request: InsertDriverParams
) {
    viewModel.insertNewDriversUseCase(request).collect { result ->
        viewModel.mutableCount.value = result
    }
}
