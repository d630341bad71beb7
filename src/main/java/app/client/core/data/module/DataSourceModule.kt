/*
 * Builds the RemoteApi implementation by handing the five accident services and the preference
 * store to MtcRepositoryImpl, in its constructor order. Each call creates a new MtcRepositoryImpl,
 * so whether it is shared depends on how the caller keeps the result.
 */
package app.client.core.data.module

import app.accident.datasource.MtcRepositoryImpl
import app.accident.datasource.RemoteApi
import app.prefs.PreferenceStore
import app.remote.api.AccidentFileApi
import app.remote.api.CarAccidentApi
import app.remote.api.MapAccidentApi
import app.remote.api.MtcApi
import app.remote.api.ReniecApi

/**
 * Data-source providers that AppComponent calls: the one RemoteApi over the five accident services.
 */
class DataSourceModule {

    fun provideRemoteDataSource(
        mapService: MapAccidentApi,
        mainService: CarAccidentApi,
        accidentService: MtcApi,
        fileService: AccidentFileApi,
        externalDataService: ReniecApi,
        prefs: PreferenceStore
    ): RemoteApi = MtcRepositoryImpl(mapService, mainService, accidentService, fileService, externalDataService, prefs)
}
