/*
 * Wraps an upstream flow of remote accident responses into a flow of domain accident lists,
 * converting each item inside a custom collector rather than with a flow operator. Collecting the
 * wrapper collects the upstream, and each converted item reaches the downstream collector in
 * upstream order.
 */
package app.accident.datasource

import app.mtc.driver.MtcCarAccident
import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcCarAccidentRemote
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps a successful response to its accident list; Loading and Failure pass through unchanged.
internal class AccidentsFlow(private val upstream: Flow<Resource<MtcCarAccidentRemote.Response>>) :
    Flow<Resource<List<MtcCarAccident>>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Resource<List<MtcCarAccident>>>) {
        // Each upstream emission is converted and forwarded within the emit call, before upstream
        // collection continues.
        upstream.collect(object : AccidentsMapCollector(collector) {})
    }

    open class AccidentsMapCollector(private val collector: FlowCollector<Resource<List<MtcCarAccident>>>) :
        FlowCollector<Resource<MtcCarAccidentRemote.Response>> {
        override suspend fun emit(value: Resource<MtcCarAccidentRemote.Response>) {
            when (value) {
                is Resource.Success -> {
                    // Each remote item is converted with toDataModel, and a null list becomes
                    // empty, so a body with no carAccidents emits Success(emptyList()).
                    collector.emit(Resource.Success(value.data.carAccidents?.map { it.toDataModel() }
                        ?: emptyList()))
                }
                is Resource.Loading -> collector.emit(Resource.Loading)
                is Resource.Failure -> collector.emit(value)
            }
        }
    }
}
