/*
 * Adapts a flow of passenger and pedestrian entity results into a flow of event-wrapped view
 * results. collect starts collecting upstream through PassengerPedestrianCollector, which wraps
 * the downstream collector. That collector converts each upstream value and emits exactly one
 * event for it, keeping the order. The flow is cold and keeps no state, so each collect starts a
 * fresh upstream collection.
 */
package accident.flow

import com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView
import app.core.result.Event
import app.core.result.Resource
import app.accident.entity.PassengerPedestrianEntity
import app.core.util.toPassengerPedestrianView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PassengerPedestrianFlow(
    private val upstream: Flow<Resource<List<PassengerPedestrianEntity>>>
) : Flow<Event<Resource<List<PassengerPedestrianView>>>> {

    override suspend fun collect(
        collector: FlowCollector<Event<Resource<List<PassengerPedestrianView>>>>
    ) {
        upstream.collect(PassengerPedestrianCollector(collector))
    }

    class PassengerPedestrianCollector(
        private val collector: FlowCollector<Event<Resource<List<PassengerPedestrianView>>>>
    ) : FlowCollector<Resource<List<PassengerPedestrianEntity>>> {

        override suspend fun emit(value: Resource<List<PassengerPedestrianEntity>>) {
            // Loading and failure carry over unchanged. On success, each view gets listIndex set
            // to its place in the list, so a list of four gets indices 0 to 3. An empty list still
            // yields a success.
            val resource: Resource<List<PassengerPedestrianView>> =
                when (value) {
                    is Resource.Failure -> value
                    is Resource.Loading -> value
                    is Resource.Success -> Resource.Success(
                        value.data.mapIndexed { index, entity ->
                            val passengerPedestrian = entity.toPassengerPedestrianView()
                            passengerPedestrian.copy(listIndex = index)
                        }
                    )
                }

            val event = Event(resource)

            collector.emit(event)
        }
    }
}
