/*
 * Unauthenticated GET whose body parses as a list of version entries.
 */
package app.remote.api

import com.zalteto.srat.data.remote.model.MtcVersionRemote
import retrofit2.Response
import retrofit2.http.GET

interface VersionApi {
    @GET("version")
    suspend fun getVersion(): Response<List<MtcVersionRemote.Response>>
}
