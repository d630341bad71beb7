/*
 * Turns a flow of road-situation update responses into a flow carrying only the response's result
 * number. Each collect call collects the upstream once through a private collector that maps every
 * value and forwards it at once, so order is kept.
 */
package app.accident.datasource

import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcModifyRoadSituationRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoadSituationResultFlow(
    private val upstream: Flow<Resource<MtcModifyRoadSituationRemote.Response>>
) : Flow<Resource<Int>> {
    override suspend fun collect(collector: FlowCollector<Resource<Int>>) {
        upstream.collect(RoadSituationResultCollector(collector))
    }

    private class RoadSituationResultCollector(
        private val collector: FlowCollector<Resource<Int>>
    ) : FlowCollector<Resource<MtcModifyRoadSituationRemote.Response>> {
        override suspend fun emit(value: Resource<MtcModifyRoadSituationRemote.Response>) {
            // Loading and Failure pass through with the same error; Success keeps only
            // data.result, so a response with result 1 comes out as Success(1).
            val mappedValue: Resource<Int> = when (value) {
                Resource.Loading -> Resource.Loading
                is Resource.Failure -> Resource.Failure(value.error)
                is Resource.Success -> Resource.Success(
                    data = value.data.result
                )
            }

            collector.emit(mappedValue)
        }

    }
}
