/*
 * Adapts a flow of insert-driver resources into Int resources, re-emitting each upstream item in
 * order.
 */
package app.accident.datasource

import com.zalteto.srat.data.remote.model.MtcInsertDriverRemote
import app.core.result.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InsertDriverMapFlow(
    private val source: Flow<Resource<MtcInsertDriverRemote.Response>>
) : Flow<Resource<Int>> {

    override suspend fun collect(collector: FlowCollector<Resource<Int>>) {
        // Each collection starts a new collection of the source; Success keeps only its result,
        // Failure and Loading pass through unchanged.
        return source.collect { response ->
            val mappedResponse = when (response) {
                is Resource.Success -> Resource.Success(response.data.result)
                is Resource.Failure -> response
                is Resource.Loading -> response
            }
            collector.emit(mappedResponse)
        }
    }
}
