/*
 * Converts a flow of involved-vehicle entity results into a flow of event-wrapped involved-vehicle
 * view results. Collecting it starts collecting upstream, with InvolvedVehicleCollector wrapped
 * around the downstream collector. Every upstream value becomes one event, emitted in order from
 * within the upstream's collect call. Nothing is cached, so each new collect repeats the upstream
 * work.
 */
package accident.flow

import com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView
import app.core.result.Event
import app.core.result.Resource
import app.accident.entity.InvolvedVehicleEntity
import app.core.util.toInvolvedVehicleView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvolvedVehicleFlow(
    private val upstream: Flow<Resource<List<InvolvedVehicleEntity>>>
) : Flow<Event<Resource<List<InvolvedVehicleView>>>> {

    override suspend fun collect(
        collector: FlowCollector<Event<Resource<List<InvolvedVehicleView>>>>
    ) {
        upstream.collect(InvolvedVehicleCollector(collector))
    }

    class InvolvedVehicleCollector(
        private val collector: FlowCollector<Event<Resource<List<InvolvedVehicleView>>>>
    ) : FlowCollector<Resource<List<InvolvedVehicleEntity>>> {

        override suspend fun emit(value: Resource<List<InvolvedVehicleEntity>>) {
            // Only success is mapped, stamping each vehicle with its position, so the first gets
            // listIndex 0. Loading and failure are reused as is, and an empty list gives an empty
            // success.
            val resource: Resource<List<InvolvedVehicleView>> =
                when (value) {
                    is Resource.Failure -> value
                    is Resource.Loading -> value
                    is Resource.Success -> Resource.Success(
                        value.data.mapIndexed { index, entity ->
                            val involvedVehicle = entity.toInvolvedVehicleView()
                            involvedVehicle.copy(listIndex = index)
                        }
                    )
                }

            val event = Event(resource)

            collector.emit(event)
        }
    }
}
