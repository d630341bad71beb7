/*
 * Turns a flow of modify-accident responses into a flow of the response's integer result.
 * Collecting UpdateResultFlow collects the upstream through a private collector that maps each
 * value and emits it downstream straight away, so order and count are kept.
 */
package app.accident.datasource

import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcModifyAccidentRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateResultFlow(
    private val upstream: Flow<Resource<MtcModifyAccidentRemote.Response>>
) : Flow<Resource<Int>> {
    override suspend fun collect(collector: FlowCollector<Resource<Int>>) {
        upstream.collect(UpdateResultFlowCollector(collector))
    }

    /**
     * Map Response model to data model flow collector
     */
    private class UpdateResultFlowCollector(
        private val downstream: FlowCollector<Resource<Int>>
    ) : FlowCollector<Resource<MtcModifyAccidentRemote.Response>> {
        override suspend fun emit(value: Resource<MtcModifyAccidentRemote.Response>) {
            downstream.emit(
                when(value) {
                    is Resource.Success -> Resource.Success(
                        value.data.result)
                    is Resource.Failure -> value
                    is Resource.Loading -> Resource.Loading
                }
            )
        }
    }
}
