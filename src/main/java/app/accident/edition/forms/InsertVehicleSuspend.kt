/*
 * Collects each status that insertInvolvedVehicleUseCase emits for the vehicle into the model's
 * mutableStatus, suspending until that flow completes.
 */
package app.accident.edition.forms

import app.accident.insert.InsertInvolvedVehicleParams
import com.zalteto.srat.presentation.ui.accident.edition.forms.InvolvedVehicleViewModel
import kotlinx.coroutines.flow.collect

suspend fun InsertVehicleSuspend(model: InvolvedVehicleViewModel, vehicle: InsertInvolvedVehicleParams) {
    with(model) {
        insertInvolvedVehicleUseCase(vehicle).collect { status ->
            mutableStatus.value = status
        }
    }
}
