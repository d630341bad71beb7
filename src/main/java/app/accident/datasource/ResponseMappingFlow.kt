/*
 * Exposes an insert-response flow as a flow of result codes by wrapping each downstream collector
 * in a ResponseMappingCollector.
 */
package app.accident.datasource

import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcInsertPassengerPedestrianRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseMappingFlow constructor(
    private val upstream: Flow<Resource<MtcInsertPassengerPedestrianRemote.Response>>
) : Flow<Resource<Int>> {
    /**
     * Each collect call collects upstream again, so every value is mapped before the caller sees
     * it.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Int>>) {
        upstream.collect(ResponseMappingCollector(collector))
    }
}
