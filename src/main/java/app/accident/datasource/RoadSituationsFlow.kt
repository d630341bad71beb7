/*
 * Turns a flow of road-situation responses into a flow of RoadSituation lists; each collect runs
 * the source again through RoadSituationsFlowCollector.
 */
package app.accident.datasource

import app.mtc.driver.RoadSituation
import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcRoadSituationRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoadSituationsFlow(
    private val source: Flow<Resource<MtcRoadSituationRemote.Response>>
) : Flow<Resource<List<RoadSituation>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<RoadSituation>>>) {
        source.collect(RoadSituationsFlowCollector(collector))
    }
}
