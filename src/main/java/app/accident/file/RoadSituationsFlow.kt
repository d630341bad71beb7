package app.accident.file

import app.accident.entity.RoadSituationEntity
import app.core.result.Resource
import app.core.util.toRoadSituationView
import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a flow of road-situation entities and emits views in their place, with each view carrying
 * its list position. Failure and Loading values are emitted unchanged. The mapping happens inside
 * collect, once per upstream emission.
 */
class RoadSituationsFlow(
    private val upstream: Flow<Resource<List<RoadSituationEntity>>>,
): Flow<Resource<List<RoadSituationView>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<RoadSituationView>>>) {
        upstream.collect {
            val res = when(it) {
                is Resource.Success -> {
                    // Positions are counted from 0 within each Success. For example, three road
                    // situations become listIndex 0, 1 and 2.
                    Resource.Success(it.data.mapIndexed {index, road -> road.toRoadSituationView().copy(listIndex = index) })
                }
                is Resource.Failure -> it
                is Resource.Loading -> it
            }
            collector.emit(res)
        }
    }
}
