/*
 * Turns a flow of driver entity results into a flow of event-wrapped driver view results. The flow
 * is cold, so nothing runs until collect is called. collect wraps the downstream collector in
 * DriverCollector and collects upstream. Each upstream value is then converted and emitted as
 * exactly one event, in the same order, inside that upstream collect call.
 */
package accident.flow

import com.zalteto.srat.presentation.ui.accident.file.DriverView
import app.core.result.Event
import app.core.result.Resource
import app.accident.entity.DriverEntity
import app.core.util.toDriverView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DriverFlow(
    private val upstream: Flow<Resource<List<DriverEntity>>>
) : Flow<Event<Resource<List<DriverView>>>> {

    override suspend fun collect(
        collector: FlowCollector<Event<Resource<List<DriverView>>>>
    ) {
        upstream.collect(DriverCollector(collector))
    }

    class DriverCollector(
        private val collector: FlowCollector<Event<Resource<List<DriverView>>>>
    ) : FlowCollector<Resource<List<DriverEntity>>> {

        override suspend fun emit(value: Resource<List<DriverEntity>>) {
            // Loading and failure pass through unchanged. On success, each view's listIndex is its
            // position, so the third driver gets 2. An empty list is still emitted as a success.
            val resource: Resource<List<DriverView>> =
                when (value) {
                    is Resource.Failure -> value
                    is Resource.Loading -> value
                    is Resource.Success -> Resource.Success(
                        value.data.mapIndexed { index, entity ->
                            val driver = entity.toDriverView()
                            driver.copy(listIndex = index)
                        }
                    )
                }

            val event = Event(resource)

            collector.emit(event)
        }
    }
}
