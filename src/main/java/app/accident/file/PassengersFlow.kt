/*
 * Maps each upstream list of passenger or pedestrian entities to views carrying their list
 * position, and re-emits them downstream. Failure and Loading values are not touched. Collection
 * is cold, so each collector drives its own pass over upstream.
 */
package app.accident.file

import app.accident.entity.PassengerPedestrianEntity
import app.core.result.Resource
import app.core.util.toPassengerPedestrianView
import com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PassengersFlow(
    private val upstream: Flow<Resource<List<PassengerPedestrianEntity>>>,
): Flow<Resource<List<PassengerPedestrianView>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<PassengerPedestrianView>>>) {
        upstream.collect {
            val res = when(it) {
                is Resource.Success -> {
                    // Each view's listIndex is set from mapIndexed's counter, which starts at 0
                    // for each Success. For example, four entries become indices 0 to 3.
                    Resource.Success(it.data.mapIndexed {index, ped -> ped.toPassengerPedestrianView().copy(listIndex = index) })
                }
                is Resource.Failure -> it
                is Resource.Loading -> it
            }
            collector.emit(res)
        }
    }
}
