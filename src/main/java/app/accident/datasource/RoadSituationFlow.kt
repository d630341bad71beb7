/*
 * Wraps an upstream flow of road-situation insert responses into a flow of integer results,
 * converting each item inside a custom collector. Collecting the wrapper collects the upstream,
 * and each item reaches the downstream collector in upstream order.
 */
package app.accident.datasource

import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcInsertRoadSituationRemote
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps a successful response to its result code; Loading and Failure pass through unchanged.
internal class RoadSituationFlow(private val upstream: Flow<Resource<MtcInsertRoadSituationRemote.Response>>) :
    Flow<Resource<Int>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Resource<Int>>) {
        upstream.collect(object : RoadSituationMapCollector(collector) {})
    }

    /**
     * The anonymous subclass built in collect requires this class to be open.
     */
    open class RoadSituationMapCollector(private val collector: FlowCollector<Resource<Int>>) :
        FlowCollector<Resource<MtcInsertRoadSituationRemote.Response>> {
        override suspend fun emit(value: Resource<MtcInsertRoadSituationRemote.Response>) {
            when (value) {
                is Resource.Success -> {
                    // Only the result field is kept and the rest of the body is dropped, so a body
                    // whose result is 1 reaches downstream as Success(1).
                    collector.emit(Resource.Success(value.data.result))
                }
                is Resource.Loading -> collector.emit(Resource.Loading)
                is Resource.Failure -> collector.emit(value)
            }
        }
    }
}
