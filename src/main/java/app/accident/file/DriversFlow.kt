/*
 * Wraps a flow of driver entities and turns each Success list into driver views, tagging each view
 * with its position. Failure and Loading values pass through unchanged. Each collect call collects
 * the upstream flow again.
 */
package app.accident.file

import app.accident.entity.DriverEntity
import app.core.result.Resource
import app.core.util.toDriverView
import com.zalteto.srat.presentation.ui.accident.file.DriverView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DriversFlow(
    private val upstream: Flow<Resource<List<DriverEntity>>>,
): Flow<Resource<List<DriverView>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<DriverView>>>) {
        upstream.collect {
            val res = when(it) {
                is Resource.Success -> {
                    // Indices restart at 0 on every Success: for example, a three-driver list
                    // yields listIndex 0, 1 and 2, whatever earlier emissions held.
                    Resource.Success(it.data.mapIndexed {
                            index, entity -> entity.toDriverView().copy(listIndex = index) })
                }
                is Resource.Failure -> it
                is Resource.Loading -> it
            }
            collector.emit(res)
        }
    }
}
