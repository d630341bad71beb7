/*
 * Maps a flow of road-situation entity results into a flow of event-wrapped road-situation view
 * results. Collecting it collects upstream through RoadSituationCollector, which wraps the
 * downstream collector. That collector converts each value and emits it as a single event from
 * inside the upstream collect call. Nothing runs before collect, and each collect starts over.
 */
package accident.flow

import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView
import app.core.result.Event
import app.core.result.Resource
import app.accident.entity.RoadSituationEntity
import app.core.util.toRoadSituationView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoadSituationFlow(
    private val upstream: Flow<Resource<List<RoadSituationEntity>>>
) : Flow<Event<Resource<List<RoadSituationView>>>> {

    override suspend fun collect(
        collector: FlowCollector<Event<Resource<List<RoadSituationView>>>>
    ) {
        upstream.collect(RoadSituationCollector(collector))
    }

    class RoadSituationCollector(
        private val collector: FlowCollector<Event<Resource<List<RoadSituationView>>>>
    ) : FlowCollector<Resource<List<RoadSituationEntity>>> {

        override suspend fun emit(value: Resource<List<RoadSituationEntity>>) {
            // Success values are converted with listIndex set to each item's position, so the
            // second item gets 1. Loading and failure pass through untouched, and an empty list
            // stays an empty success.
            val resource: Resource<List<RoadSituationView>> =
                when (value) {
                    is Resource.Failure -> value
                    is Resource.Loading -> value
                    is Resource.Success -> Resource.Success(
                        value.data.mapIndexed { index, entity ->
                            val roadSituation = entity.toRoadSituationView()
                            roadSituation.copy(listIndex = index)
                        }
                    )
                }

            val event = Event(resource)

            collector.emit(event)
        }
    }
}
