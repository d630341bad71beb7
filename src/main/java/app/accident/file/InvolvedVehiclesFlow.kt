/*
 * Adapts a flow of involved-vehicle entities into vehicle views, one emission out for each
 * emission in. Only Success is transformed; Failure and Loading are forwarded as they are, so the
 * collector sees the same sequence of states.
 */
package app.accident.file

import app.accident.entity.InvolvedVehicleEntity
import app.core.result.Resource
import app.core.util.toInvolvedVehicleView
import com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvolvedVehiclesFlow(
    private val upstream: Flow<Resource<List<InvolvedVehicleEntity>>>,
): Flow<Resource<List<InvolvedVehicleView>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<InvolvedVehicleView>>>) {
        upstream.collect {
            val res = when(it) {
                is Resource.Success -> {
                    // listIndex is the vehicle's position within this one emission. For example, a
                    // two-vehicle list gives indices 0 and 1, and a later one-vehicle list gives
                    // only 0.
                    Resource.Success(it.data
                        .mapIndexed {index, vehicle -> vehicle.toInvolvedVehicleView().copy(listIndex = index) })
                }
                is Resource.Failure -> it
                is Resource.Loading -> it
            }
            collector.emit(res)
        }
    }

}
