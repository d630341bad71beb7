/*
 * Lets a collector of Int results receive insert responses by mapping each value as it arrives.
 * ResponseMappingFlow wraps its own collector in this class.
 */
package app.accident.datasource

import app.core.result.Resource
import com.zalteto.srat.data.remote.model.MtcInsertPassengerPedestrianRemote
import kotlinx.coroutines.flow.FlowCollector

// Maps a successful response to its result code; failures and loading pass through.
class ResponseMappingCollector(
    private val downstream: FlowCollector<Resource<Int>>
) : FlowCollector<Resource<MtcInsertPassengerPedestrianRemote.Response>> {

    /**
     * Success is rebuilt from value.data.result. Failure and Loading objects are forwarded as they
     * are.
     */
    override suspend fun emit(value: Resource<MtcInsertPassengerPedestrianRemote.Response>) =
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(
                    value.data.result
                )

                is Resource.Failure -> value

                is Resource.Loading -> value
            }
        )
}
