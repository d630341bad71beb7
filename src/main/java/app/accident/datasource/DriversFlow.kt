/*
 * Turns a flow of remote driver responses into a flow of driver lists. Collecting DriversFlow
 * collects the upstream through a private collector, which rewrites each emitted Resource before
 * passing it downstream. Emissions keep their order and count: Success carries the mapped list,
 * Failure passes through, and Loading stays Loading.
 */
package app.accident.datasource

import app.core.result.Resource
import app.mtc.driver.MtcDriver
import com.zalteto.srat.data.remote.model.MtcDriverRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DriversFlow(
    private val upstream: Flow<Resource<MtcDriverRemote.Response>>
) : Flow<Resource<List<MtcDriver>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<MtcDriver>>>) {
        upstream.collect(DriversFlowCollector(collector))
    }

    /**
     * Map Response model to data model flow collector
    */
    private class DriversFlowCollector(
        private val downstream: FlowCollector<Resource<List<MtcDriver>>>
    ) : FlowCollector<Resource<MtcDriverRemote.Response>> {
        override suspend fun emit(value: Resource<MtcDriverRemote.Response>) {
            // Each upstream value is mapped as soon as it arrives. A null drivers field gives
            // Success with an empty list, not a failure.
            downstream.emit(
                when(value) {
                    is Resource.Success -> Resource.Success(
                        value.data.drivers?.map { it.toDataModel() } ?: emptyList())
                    is Resource.Failure -> value
                    is Resource.Loading -> Resource.Loading
                }
            )
        }
    }
}
