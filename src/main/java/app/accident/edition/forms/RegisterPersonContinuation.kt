/*
 * Runs the passenger/pedestrian insert use case in the view model's scope and copies each emitted
 * resource into mutableCount, so its latest emission remains the value.
 */
package app.accident.edition.forms

import androidx.lifecycle.viewModelScope
import app.accident.insert.InsertPassengerPedestrianParams
import com.zalteto.srat.presentation.ui.accident.edition.forms.PersonViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun PersonViewModel.registerNewPerson(params: InsertPassengerPedestrianParams){
    viewModelScope.launch {
        insertNewPassengerPedestrianUseCase(params).collect { resource ->
            mutableCount.value = resource
        }
    }
}
