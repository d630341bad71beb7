/*
 * Looks up a citizen by national number through the view model's use case, collecting in
 * viewModelScope and publishing each emission to mutablePerson. A success is narrowed to a
 * ReniecCitizenView that carries only the name and the two last names.
 */
package app.accident.edition.forms

import androidx.lifecycle.viewModelScope
import app.core.result.Resource
import app.accident.edition.ReniecCitizenView
import com.zalteto.srat.presentation.ui.accident.edition.forms.PersonViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun PersonViewModel.searchNationalCitizen(nationalNumber: String) {
    viewModelScope.launch {
        getReniecCitizenUseCase(nationalNumber).collect { resource ->
            mutablePerson.value = when(resource) {
                is Resource.Success -> {
                    // Failure and Loading pass through unchanged, since only Success carries data
                    // to reshape.
                    val data = resource.data
                    Resource.Success(
                        ReniecCitizenView(
                            data.name,
                            data.lastName1,
                            data.lastName2
                        )
                    )
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }
}
