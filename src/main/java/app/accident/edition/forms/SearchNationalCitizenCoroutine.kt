/*
 * Looks up a citizen by document id and publishes each emitted state to mutableDriver. The call
 * suspends until the flow completes.
 */
package app.accident.edition.forms

import app.accident.edition.ReniecCitizenView
import app.core.result.Resource
import com.zalteto.srat.presentation.ui.accident.edition.forms.DriverViewModel
import kotlinx.coroutines.flow.collect

suspend fun searchNationalCitizenCoroutine(viewModel: DriverViewModel, documentId: String) {
    viewModel.getReniecCitizenUseCase.invoke(documentId).collect { result ->
        viewModel.mutableDriver.value = when (result) {
            is Resource.Success -> {
                // Copies only the name and both last names into a new view object. Failure and
                // Loading pass through as they are.
                Resource.Success(
                    ReniecCitizenView(
                        name = result.data.name,
                        lastName1 = result.data.lastName1,
                        lastName2 = result.data.lastName2
                    )
                )
            }
            is Resource.Failure -> {
                result
            }
            is Resource.Loading -> result
        }
    }
}
