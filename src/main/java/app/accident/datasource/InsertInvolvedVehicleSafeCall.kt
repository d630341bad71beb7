/*
 * Sends one insert-involved-vehicle request and reports it to a flow collector as a Resource:
 * Loading, then a single Success or Failure. The request goes out as JSON along with the token
 * cached in the data source's prefs. The reply's status code chooses between Success, ServerError,
 * UnauthorizedError and UnknownError. An Exception raised during the call or while mapping becomes
 * an ExceptionError, so the collector always gets a final value unless the emit itself fails.
 * Because it is a suspend function taking the collector, an instance can act as the body of a
 * flow.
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
import com.zalteto.srat.data.remote.model.MtcInsertInvolvedVehicleRemote
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class InsertInvolvedVehicleSafeCall(
    private val repository: RemoteAccidentDataSource,
    private val request: MtcInsertInvolvedVehicleRemote.Request
) : suspend (FlowCollector<Resource<MtcInsertInvolvedVehicleRemote.Response>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<MtcInsertInvolvedVehicleRemote.Response>>) {
        // Both emits sit outside the try, so what the collector throws, or a cancellation, reaches
        // the caller unchanged.
        collector.emit(Resource.Loading)
        collector.emit(try {
            val response = repository.accidentService.insertInvolvedVehicle(
                authorization = repository.prefs.cachedMtcToken,
                ipInput = request.toJson()
            )

            when {
                response.isSuccessful -> {
                    // A successful status without a body yields UnknownError, which keeps Success
                    // data non-null.
                    response.body()?.let {
                        Resource.Success(data = it)
                    } ?: Resource.Failure(UnknownError)
                }

                else -> {
                    // Only 400 and 401 are told apart; for example 404 or 503 both map to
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
            // A 400 body that Gson cannot parse throws and also lands here, giving ExceptionError
            // instead of ServerError.
            Resource.Failure(ExceptionError(e.message))

        })


    }
}
