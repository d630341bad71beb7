/*
 * Wraps another accident-list flow: collecting it collects the origin and forwards each emission
 * in the same order. Only Success values are rebuilt with new entities; Failure and Loading are
 * passed on as the same objects. Nothing is buffered or cached, so each collection runs the origin
 * again.
 */
package app.accident.insert

import app.accident.entity.CarAccidentEntity
import app.core.result.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-emits the origin's accidents, each stamped with the given current user code.
class AccidentsFlow(
    private val origin: Flow<Resource<List<CarAccidentEntity>>>,
    private val id: String
) : Flow<Resource<List<CarAccidentEntity>>> {
    /**
     * Implements Flow directly, so emissions reach the collector in the caller's coroutine with no
     * added buffering or context switch.
     */
    override suspend fun collect(collector: FlowCollector<Resource<List<CarAccidentEntity>>>) {
        // One emission out for each emission in; the when is exhaustive over the three Resource
        // kinds.
        origin.collect { resource ->
            collector.emit(
                when (resource) {
                    is Resource.Success -> {
                        // Maps to fresh entities instead of changing the origin's, so the upstream
                        // list is left as it was; an empty list yields an empty Success.
                        Resource.Success(resource.data.map {
                            // Positional arguments: every field is copied except the twenty-first,
                            // which takes the bare id, the class property, not it.id. A reordered
                            // constructor would silently shift values.
                            CarAccidentEntity(
                                it.id,
                                it.externalCode,
                                it.internalCode,
                                it.status,
                                it.typeId,
                                it.typeDescription,
                                it.address,
                                it.date,
                                it.time,
                                it.latitude,
                                it.longitude,
                                it.factDetail,
                                it.hexColor,
                                it.kmAway,
                                it.department,
                                it.province,
                                it.district,
                                it.file,
                                it.userCreation,
                                it.isActive,
                                id,
                                it.policeStationId,
                                it.policeStation,
                                it.deceasedNumber,
                                it.injuredNumber
                            )
                        })
                    }
                    is Resource.Failure,
                    is Resource.Loading -> resource
                }
            )
        }
    }
}
