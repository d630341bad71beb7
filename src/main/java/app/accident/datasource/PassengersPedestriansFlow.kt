/*
 * Turns a flow of remote passenger and pedestrian responses into a flow of mapped lists while
 * keeping the Loading, Failure and Success shape. Each collect call collects the upstream once
 * through a private collector that maps every value and hands it straight to the downstream
 * collector, so values arrive in the same order and nothing is buffered.
 */
package app.accident.datasource

import app.mtc.driver.PassengerPedestrian
import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcPassengerPedestrianRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassengersPedestriansFlow(
    private val upstream: Flow<Resource<MtcPassengerPedestrianRemote.Response>>
) : Flow<Resource<List<PassengerPedestrian>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<PassengerPedestrian>>>) {
        // Nothing runs until this flow is collected, and every collection starts a new upstream
        // collection.
        upstream.collect(PassengersPedestriansCollector(collector))
    }

    private class PassengersPedestriansCollector(
        private val collector: FlowCollector<Resource<List<PassengerPedestrian>>>
    ) : FlowCollector<Resource<MtcPassengerPedestrianRemote.Response>> {
        override suspend fun emit(value: Resource<MtcPassengerPedestrianRemote.Response>) {
            // Failure is rebuilt only to change its type parameter and keeps the same error
            // object; a null occupants list becomes an empty list, so Success never carries null.
            val mappedValue: Resource<List<PassengerPedestrian>> = when (value) {
                Resource.Loading -> Resource.Loading
                is Resource.Failure -> Resource.Failure(value.error)
                is Resource.Success -> Resource.Success(
                    data = value.data.passengersPedestriansOccupants?.map { passengerPedestriansRemote ->
                        passengerPedestriansRemote.toDataModel()
                    } ?: emptyList()
                )
            }

            collector.emit(mappedValue)
        }

    }
}
