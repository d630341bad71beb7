/*
 * Adapts a flow of raw insert-vehicle responses into a flow of Resource<Int>; each collect
 * collects the source anew through InsertInvolvedVehicleFlowCollector.
 */
package app.accident.datasource

import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcInsertInvolvedVehicleRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InsertInvolvedVehicleFlow(
    private val source: Flow<Resource<MtcInsertInvolvedVehicleRemote.Response>>
) : Flow<Resource<Int>> {
    override suspend fun collect(collector: FlowCollector<Resource<Int>>) {
        source.collect(InsertInvolvedVehicleFlowCollector(collector))
    }
}
