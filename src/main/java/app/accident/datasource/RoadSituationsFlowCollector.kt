/*
 * Forwards each upstream Resource to the wrapped collector, converting a Success's remote entries
 * into RoadSituation models, while Failure and Loading pass on unchanged.
 */
package app.accident.datasource

import app.mtc.driver.RoadSituation
import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcRoadSituationRemote
import kotlinx.coroutines.flow.FlowCollector

internal class RoadSituationsFlowCollector(private val collector: FlowCollector<Resource<List<RoadSituation>>>) :
    FlowCollector<Resource<MtcRoadSituationRemote.Response>> {
    override suspend fun emit(value: Resource<MtcRoadSituationRemote.Response>) {
        collector.emit(
            when (value) {
                is Resource.Success -> {
                    // A null roadSituations list becomes an empty list, so Success never carries
                    // null; three remote entries give three models in the same order.
                    Resource.Success(data = value.data.roadSituations?.map {
                        it.toDataModel()
                    } ?: listOf())
                }

                is Resource.Failure -> {
                    value
                }

                is Resource.Loading -> {
                    value
                }
            }

        )
    }

}
