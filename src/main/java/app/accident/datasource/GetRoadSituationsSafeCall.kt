/*
 * Calls the road-situation endpoint once and reports the outcome to a flow collector as a
 * Resource: Loading first, then exactly one Success or Failure. The service gets the token cached
 * in the data source's prefs and the request serialized with toJson. The HTTP status of the reply
 * picks the result, and any Exception thrown while calling or mapping becomes an ExceptionError
 * instead of leaving this method. Since it is a suspend function of the collector, an instance can
 * be handed over as the code that fills a flow.
 */
package app.accident.datasource

import app.core.result.Resource
import app.core.result.ErrorDetail.ExceptionError
import app.core.result.ErrorDetail.ServerError
import app.core.result.ErrorDetail.UnauthorizedError
import app.core.result.ErrorDetail.UnknownError
import com.google.gson.Gson
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.datasource.RemoteAccidentDataSource
import com.zalteto.srat.data.remote.model.MtcRoadSituationRemote
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GetRoadSituationsSafeCall(
    private val repository: RemoteAccidentDataSource,
    private val request: MtcRoadSituationRemote.Request
) : suspend (FlowCollector<Resource<MtcRoadSituationRemote.Response>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<MtcRoadSituationRemote.Response>>) {
        // Both emits sit outside the try, so what the collector throws, or a cancellation, reaches
        // the caller unchanged.
        collector.emit(Resource.Loading)
        collector.emit(try {
            val response = repository.accidentService.getRoadSituation(
                authorization = repository.prefs.cachedMtcToken,
                ipInput = request.toJson()
            )

            when {
                response.isSuccessful -> {
                    // A 2xx reply with no body, such as an empty 204, becomes UnknownError, so
                    // Success never holds null.
                    response.body()?.let {
                        Resource.Success(data = it)
                    } ?: Resource.Failure(UnknownError)
                }

                else -> {
                    // Only 400 and 401 get their own errors; a 403 or a 500 both fall to
                    // UnknownError.
                    when (response.code()) {
                        400 -> {
                            // A missing error body still maps to a server error with the fallback text
                            val error = Gson().fromJson(
                                response.errorBody()?.string(),
                                BaseErrorResponse::class.java
                            )
                            Resource.Failure(
                                ServerError(
                                    description = error?.description
                                        ?: "error couldn't be mapped"
                                )
                            )
                        }

                        401 -> {
                            Resource.Failure(UnauthorizedError)
                        }

                        else -> {
                            Resource.Failure(UnknownError)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Timber.d(e.message ?: "$e")
            // Also reached when a 400 body is not valid JSON, because Gson then throws, so that
            // case ends here rather than as ServerError.
            Resource.Failure(ExceptionError(e.message))

        })


    }
}
