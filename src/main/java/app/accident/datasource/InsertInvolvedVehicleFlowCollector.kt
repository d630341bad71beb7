/*
 * Forwards every upstream Resource to the wrapped collector, turning a Success's response into its
 * result field, while Failure and Loading go on as the very same objects, in the same order.
 */
package app.accident.datasource

import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcInsertInvolvedVehicleRemote
import kotlinx.coroutines.flow.FlowCollector

internal class InsertInvolvedVehicleFlowCollector( private val collector: FlowCollector<Resource<Int>>):  FlowCollector<Resource<MtcInsertInvolvedVehicleRemote.Response>>{
    override suspend fun emit(value: Resource<MtcInsertInvolvedVehicleRemote.Response>) {
        collector.emit(
            when(value){
                is Resource.Success -> {
                    Resource.Success( data = value.data.result)
                }
                is Resource.Failure -> {
                    // No copy is needed: Failure already fits Resource<Int>.
                    value }
                is Resource.Loading -> {
                    value }
            }

        )
    }

}
