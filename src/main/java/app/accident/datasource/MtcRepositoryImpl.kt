/*
 * Turns each caller's argument list into a request object for the remote accident services and
 * returns a Flow of Resource for the result. Most methods fill the request from their arguments
 * plus fixed values such as 0, null, true and prefs.currentUserCode, log its JSON with Timber.d,
 * and then hand it to one of three paths: a RemoteAccidentDataSource member, a wrapper flow around
 * a flow builder that calls a helper, or a service called directly inside flow { emit(...) } and
 * mapped with toResource. The single dataSource is built from the same services and store this
 * class receives, so every path reaches the same backends. prefs is shared state: the user code is
 * read when a request is built, while the token in the direct service calls is read inside the
 * flow body.
 */
package app.accident.datasource

import com.zalteto.srat.data.datasource.RemoteAccidentDataSource
import com.zalteto.srat.data.remote.model.MtcCarAccidentRemote
import com.zalteto.srat.data.remote.model.MtcDriverRemote
import com.zalteto.srat.data.remote.model.MtcFileRemote
import com.zalteto.srat.data.remote.model.MtcInsertAccidentRemote
import com.zalteto.srat.data.remote.model.MtcInsertDriverRemote
import com.zalteto.srat.data.remote.model.MtcInsertInvolvedVehicleRemote
import com.zalteto.srat.data.remote.model.MtcInsertPassengerPedestrianRemote
import com.zalteto.srat.data.remote.model.MtcInsertRoadSituationRemote
import com.zalteto.srat.data.remote.model.MtcInvolvedVehicleRemote
import com.zalteto.srat.data.remote.model.MtcMapCarAccidentDetailRemote
import com.zalteto.srat.data.remote.model.MtcMapCarAccidentRemote
import com.zalteto.srat.data.remote.model.MtcModifyAccidentRemote
import com.zalteto.srat.data.remote.model.MtcModifyDriverRemote
import com.zalteto.srat.data.remote.model.MtcModifyInvolvedVehicleRemote
import com.zalteto.srat.data.remote.model.MtcModifyPassengerPedestrianRemote
import com.zalteto.srat.data.remote.model.MtcModifyRoadSituationRemote
import com.zalteto.srat.data.remote.model.MtcPassengerPedestrianRemote
import com.zalteto.srat.data.remote.model.MtcPlaceByLatLngRemote
import com.zalteto.srat.data.remote.model.MtcRoadSituationRemote
import app.core.result.Resource
import app.mtc.driver.InvolvedVehicle
import app.mtc.driver.MapCarAccident
import app.mtc.driver.MapCarAccidentDetail
import app.mtc.driver.MtcCarAccident
import app.mtc.driver.MtcDriver
import app.mtc.driver.MtcFile
import app.mtc.driver.PassengerPedestrian
import app.mtc.driver.PlaceByLatLng
import app.mtc.driver.ReniecCitizen
import app.mtc.driver.RoadSituation
import app.remote.api.AccidentFileApi
import app.remote.api.CarAccidentApi
import app.remote.api.MapAccidentApi
import app.remote.api.MtcApi
import app.remote.api.ReniecApi
import app.prefs.PreferenceStore
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Each method builds its request when called, logs the request's JSON with Timber at once, and
 * returns a cold flow that emits Loading, makes one service call and emits one Success or Failure.
 * No network call happens until the flow is collected, and collecting the same flow twice repeats
 * the call.
 */
class MtcRepositoryImpl(
    private val mtcMapService: MapAccidentApi,
    private val mtcMainService: CarAccidentApi,
    private val mtcAccidentService: MtcApi,
    private val mtcFileService: AccidentFileApi,
    private val mtcExternalDataService: ReniecApi,
    private val prefs: PreferenceStore
) : RemoteApi {
    /** The services and the store the *SafeCall helpers read. */
    private val dataSource = RemoteAccidentDataSource(
        mtcMapService, mtcMainService, mtcAccidentService, mtcFileService, mtcExternalDataService, prefs
    )

    /**
     * Creates a road situation record whose leading id is always 0 and whose active flag is always
     * true. The request takes context before accidentId, the reverse of the parameter order; both
     * are Int, so swapping them here would still compile.
     */
    override fun insertRoadSituation(
        originId: Int,
        addressId: Int,
        otherRoadType: String,
        context: Int,
        accidentId: Int
    ): Flow<Resource<Int>> {
        val request = MtcInsertRoadSituationRemote.Request(
            0,
            originId,
            addressId,
            context,
            accidentId,
            true,
            otherRoadType,
            prefs.currentUserCode
        )
        // The request JSON, user code included, is written to the debug log as soon as this method
        // runs, whether or not the returned flow is ever collected.
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // The request, including prefs.currentUserCode, is fixed when this method runs, not when
        // the flow is collected. A user code change between the call and collection is therefore
        // not seen. The same holds for every method that reads prefs.
        return RoadSituationFlow(flow { insertRoadSituationContinuation(dataSource, request) })
    }

    /**
     * Modifies an existing accident person. The request is positional, with four null slots, and
     * five nullable Int ids (sexTypeId, injuryTypeId, licenseTypeId, alcoholTypeId,
     * alcoholResultId) sit next to each other. A slip in this order would compile and send values
     * in the wrong fields, so the order must match MtcModifyDriverRemote.Request exactly.
     */
    override fun saveMemberDetails(
        accidentPersonId: Int,
        accidentPersonCode: String,
        accidentId: Int,
        documentTypeId: Int?,
        documentNumber: String,
        birthDate: String?,
        age: Int?,
        names: String,
        lastName1: String,
        lastName2: String,
        sexTypeId: Int?,
        hasLicense: Boolean,
        licenseTypeId: Int?,
        alcoholTypeId: Int?,
        alcoholResultId: Int?,
        involvedVehicleId: Int,
        isActive: Boolean,
        personSituationId: Int,
        injuryTypeId: Int?
    ): Flow<Resource<Int>> {
        val request = MtcModifyDriverRemote.Request(
            accidentPersonId,
            accidentPersonCode,
            accidentId,
            documentTypeId,
            documentNumber,
            names,
            lastName1,
            lastName2,
            null,
            sexTypeId,
            injuryTypeId,
            licenseTypeId,
            alcoholTypeId,
            alcoholResultId,
            null,
            involvedVehicleId,
            hasLicense,
            birthDate,
            age,
            null,
            isActive,
            null,
            prefs.currentUserCode,
            personSituationId
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // This bypasses dataSource and calls the service directly. prefs.cachedMtcToken is read
        // inside the flow body, so the token current at collection time is sent, while the user
        // code inside request was fixed earlier. The request is serialized again for the body, and
        // toResource keeps only the response's result field as the Int.
        return flow {
            emit(mtcAccidentService.modifyDriver(prefs.cachedMtcToken, request.toJson()))
        }.toResource { it.result }
    }

    /**
     * Modifies an involved vehicle identified by involvedVehicleId and involvedVehicleCode. The
     * request order differs from the parameter order: otherVehicleType, the plates and
     * otherInsuranceCompany come before insuranceCompanyId, and model comes before brand. Four
     * null slots follow hasTrailer and one follows isActive.
     */
    override fun editTransaction(
        involvedVehicleId: Int,
        involvedVehicleCode: String,
        vehicleSituationId: Int,
        vehicleTypeId: Int,
        insuranceCompanyId: Int?,
        involvedVehiclePlate: String,
        soatStatusId: Int?,
        transportModeId: Int?,
        transportModeStatusId: Int?,
        circulationCardId: Int?,
        citvStatusId: Int?,
        sutranGpsStatusId: Int?,
        hasTrailer: Boolean,
        otherVehicleType: String,
        trailerPlate: String,
        trailerPlate2: String,
        otherInsuranceCompany: String,
        isActive: Boolean,
        brand: String,
        model: String,
        otherTransportMode: String
    ): Flow<Resource<Int>> {
        val request = MtcModifyInvolvedVehicleRemote.Request(
            involvedVehicleId,
            involvedVehicleCode,
            vehicleSituationId,
            vehicleTypeId,
            otherVehicleType,
            involvedVehiclePlate,
            trailerPlate,
            trailerPlate2,
            otherInsuranceCompany,
            insuranceCompanyId,
            model,
            brand,
            soatStatusId,
            transportModeId,
            transportModeStatusId,
            circulationCardId,
            otherTransportMode,
            citvStatusId,
            sutranGpsStatusId,
            hasTrailer,
            null,
            null,
            null,
            null,
            isActive,
            null,
            prefs.currentUserCode
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // The flow returned by dataSource.updateInvolvedVehicle is passed back as is, with no
        // wrapper and no extra mapping here.
        return dataSource.updateInvolvedVehicle(request)
    }

    /**
     * Builds an MtcInsertInvolvedVehicleRemote request, not a modify request. It uses the same
     * layout as editTransaction's, except that accidentId takes the first slot where the record id
     * would be. The active flag is always true, and the same four null slots follow hasTrailer.
     */
    override fun updateBooking(
        accidentId: Int,
        involvedVehicleCode: String,
        vehicleSituationId: Int,
        vehicleTypeId: Int,
        insuranceCompanyId: Int?,
        involvedVehiclePlate: String,
        soatStatusId: Int?,
        transportModeId: Int?,
        transportModeStatusId: Int?,
        circulationCardId: Int?,
        citvStatusId: Int?,
        sutranGpsStatusId: Int?,
        hasTrailer: Boolean,
        otherVehicleType: String,
        trailerPlate: String,
        trailerPlate2: String,
        otherInsuranceCompany: String,
        brand: String,
        model: String,
        otherTransportMode: String
    ): Flow<Resource<Int>> {
        val request = MtcInsertInvolvedVehicleRemote.Request(
            accidentId,
            involvedVehicleCode,
            vehicleSituationId,
            vehicleTypeId,
            otherVehicleType,
            involvedVehiclePlate,
            trailerPlate,
            trailerPlate2,
            otherInsuranceCompany,
            insuranceCompanyId,
            model,
            brand,
            soatStatusId,
            transportModeId,
            transportModeStatusId,
            circulationCardId,
            otherTransportMode,
            citvStatusId,
            sutranGpsStatusId,
            hasTrailer,
            null,
            null,
            null,
            null,
            true,
            prefs.currentUserCode
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // InsertInvolvedVehicleSafeCall is passed as the flow builder's block itself, not called
        // from a lambda. It therefore runs with the FlowCollector as receiver each time the flow
        // is collected.
        return InsertInvolvedVehicleFlow(flow(InsertInvolvedVehicleSafeCall(dataSource, request)))
    }

    /**
     * Sends an edit of an existing accident. The sixth request slot is always an empty string and
     * the ninth is always false, so those fields cannot be changed through this method whatever
     * the caller passes.
     */
    override fun updateAccident(
        carAccidentId: Int,
        carAccidentCode: String,
        carAccidentExternalCode: String,
        insertDate: String,
        insertTime: String,
        accidentTypeId: Int,
        address: String,
        factDetails: String,
        latitude: Double,
        longitude: Double,
        departmentId: String,
        provinceId: String,
        districtId: String,
        fileId: Int,
        fileDocumentName: String,
        fileOriginalDocumentName: String,
        fileDescription: String,
        isActive: Boolean,
        statusId: Int
    ): Flow<Resource<Int>> {
        // The file request goes with the update when a document is named.
        val fileRequest = MtcModifyAccidentRemote.Request.FileRequest(
            fileId,
            fileDocumentName,
            fileOriginalDocumentName,
            fileDescription,
            true,
            prefs.currentUserCode
        )
        // Many trailing fields are always sent as null or 0 whatever the caller passes. Only the
        // leading accident fields, isActive, statusId and the file come from the arguments.
        val request = MtcModifyAccidentRemote.Request(
            carAccidentId,
            carAccidentCode,
            insertDate,
            insertTime,
            accidentTypeId,
            "",
            address,
            factDetails,
            false,
            latitude,
            longitude,
            departmentId,
            provinceId,
            districtId,
            isActive,
            statusId,
            null,
            null,
            null,
            null,
            if (fileDocumentName.isEmpty()) null else listOf(fileRequest),
            null,
            0,
            0,
            null,
            0
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // safeUpdateAccident runs inside the flow body, receiving dataSource and the already built
        // request. UpdateResultFlow wraps that flow as the value returned.
        return UpdateResultFlow(flow { safeUpdateAccident(dataSource, request) })
    }

    /**
     * Builds a map search filter. Nullable startDate and endDate go through unchanged, and
     * latitude and longitude arrive here as strings. The request puts both dates right after the
     * two codes and isActive before accidentTypeId, unlike the parameter order.
     */
    override fun getMapAccidents(
        carAccidentCode: String,
        carAccidentExternalCode: String,
        accidentTypeId: Int,
        otherAccidentType: String,
        startDate: String?,
        endDate: String?,
        isActive: Boolean,
        departmentId: String,
        provinceId: String,
        districtId: String,
        statusId: Int,
        latitude: String,
        longitude: String
    ): Flow<Resource<MapCarAccident>> {
        val request = MtcMapCarAccidentRemote.Request(
            carAccidentCode,
            carAccidentExternalCode,
            startDate,
            endDate,
            isActive,
            accidentTypeId,
            otherAccidentType,
            departmentId,
            provinceId,
            districtId,
            statusId,
            latitude,
            longitude
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // The request goes straight to dataSource.getMapAccidents, and its flow is returned
        // without wrapping.
        return dataSource.getMapAccidents(request)
    }

    /**
     * The request object here serves the log line. The data source is given only the id read back
     * from request.carAccidentId, not the whole request.
     */
    override fun getAccidentDetail(carAccidentId: Int): Flow<Resource<MapCarAccidentDetail>> {
        val request = MtcMapCarAccidentDetailRemote.Request(
            carAccidentId
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        return dataSource.getMapCarAccidentDetail(request.carAccidentId)
    }

    /**
     * placesByLatLngSafeCall is a dataSource member that receives the builder's collector (this)
     * as its first argument together with the request. PlacesByLatLngFlow is a nested type of
     * RemoteAccidentDataSource.
     */
    override fun fetchNearby(latitude: Double, longitude: Double): Flow<Resource<List<PlaceByLatLng>>> {
        val request = MtcPlaceByLatLngRemote.Request(
            latitude,
            longitude
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        return RemoteAccidentDataSource.PlacesByLatLngFlow(flow { dataSource.placesByLatLngSafeCall(this, request) })
    }

    /**
     * Builds a road situation request for accidentId, and the result type is a list of
     * RoadSituation. GetRoadSituationsSafeCall is given to flow as the builder block, as in
     * updateBooking.
     */
    override fun fetchPhotos(accidentId: Int): Flow<Resource<List<RoadSituation>>> {
        val request = MtcRoadSituationRemote.Request(
            accidentId
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        return RoadSituationsFlow(flow(GetRoadSituationsSafeCall(dataSource, request)))
    }

    /**
     * Here the data source builds the flow itself from the request, and PassengersPedestriansFlow
     * wraps that returned flow rather than a local flow builder.
     */
    override fun fetchNotifications(accidentId: Int): Flow<Resource<List<PassengerPedestrian>>> {
        val request = MtcPassengerPedestrianRemote.Request(
            accidentId
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        return PassengersPedestriansFlow(dataSource.getPassengersPedestrians(request))
    }

    /**
     * This is the only call that builds no request object and logs nothing. The dni
     * string goes to the service exactly as given, even if empty.
     */
    override fun fetchProfile(dni: String): Flow<Resource<ReniecCitizen>> {
        return dataSource.getReniecCitizen(dni)
    }

    /**
     * Lists the drivers of accidentId. safeGetDrivers is called inside the flow body with
     * dataSource and request, and DriversFlow wraps the result.
     */
    override fun fetchHistory(accidentId: Int): Flow<Resource<List<MtcDriver>>> {
        val request = MtcDriverRemote.Request(
            accidentId
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        return DriversFlow(flow { safeGetDrivers(dataSource, request) })
    }

    /**
     * Creates an accident person. Unlike saveMemberDetails it takes no person id or code but takes
     * personTypeId, and documentTypeId sits after a null slot near the end instead of beside
     * documentNumber. The active flag is always true, and the user code comes before birthDate.
     */
    override fun insertDriver(
        accidentId: Int,
        personTypeId: Int,
        documentTypeId: Int?,
        documentNumber: String,
        birthDate: String?,
        age: Int?,
        names: String,
        lastName1: String,
        lastName2: String,
        sexTypeId: Int?,
        hasLicense: Boolean,
        licenseTypeId: Int?,
        alcoholTypeId: Int?,
        alcoholResultId: Int?,
        involvedVehicleId: Int,
        personSituationId: Int,
        injuryTypeId: Int?
    ): Flow<Resource<Int>> {
        val request = MtcInsertDriverRemote.Request(
            accidentId,
            personTypeId,
            documentNumber,
            names,
            lastName1,
            lastName2,
            sexTypeId,
            licenseTypeId,
            alcoholTypeId,
            alcoholResultId,
            true,
            involvedVehicleId,
            hasLicense,
            null,
            documentTypeId,
            prefs.currentUserCode,
            birthDate,
            age,
            personSituationId,
            injuryTypeId
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        return InsertDriverMapFlow(flow { insertDriverSafeCall(dataSource, request) })
    }

    /**
     * Accident search filter. Every argument goes into the request in the same order as the
     * parameters, nullable dates and coordinates included. No fixed values or prefs are added, so
     * the request carries no user code.
     */
    override fun searchRecords(
        id: String,
        externalId: String,
        startDate: String?,
        endDate: String?,
        accidentTypeId: Int,
        otherType: String,
        vehicleTypeId: Int,
        roadTypeId: Int,
        zoneTypeId: Int,
        walkabilityTypeId: Int,
        personTypeId: Int,
        dptId: String,
        provId: String,
        distId: String,
        statusId: Int,
        latitude: String?,
        longitude: String?
    ): Flow<Resource<List<MtcCarAccident>>> {
        val request = MtcCarAccidentRemote.Request(
            id,
            externalId,
            startDate,
            endDate,
            accidentTypeId,
            otherType,
            vehicleTypeId,
            roadTypeId,
            zoneTypeId,
            walkabilityTypeId,
            personTypeId,
            dptId,
            provId,
            distId,
            statusId,
            latitude,
            longitude
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        return AccidentsFlow(flow { getAccidentsContinuation(dataSource, request) })
    }

    /**
     * Nothing is logged here. The InputStream is neither read nor closed by this method; it is
     * only stored in the request, so when it is consumed and closed is up to
     * dataSource.uploadFile.
     */
    override fun uploadImage(
        file: InputStream,
        fileName: String
    ): Flow<Resource<MtcFile>> {
        val request = MtcFileRemote.Request(
            fileName,
            file
        )
        // Every upload made through this method uses the same fixed file type id, 2.
        val fileTypeId = 2
        return dataSource.uploadFile(fileTypeId, request)
    }

    /**
     * Creates a new accident with one file entry. Unlike updateAccident, the file list is always a
     * one-element list, even when fileDocumentName is empty, and that file's id is always 0. The
     * flag after factDetails is always false and the active flag is always true.
     */
    override fun submitPayment(
        insertDate: String,
        insertTime: String,
        accidentTypeId: Int,
        address: String,
        factDetails: String,
        latitude: Double,
        longitude: Double,
        departmentId: String,
        provinceId: String,
        districtId: String,
        fileDocumentName: String,
        fileOriginalDocumentName: String,
        fileDescription: String,
        statusId: Int
    ): Flow<Resource<Int>> {
        val fileRequest = MtcInsertAccidentRemote.Request.FileRequest(
            0,
            fileDocumentName,
            fileOriginalDocumentName,
            fileDescription,
            true,
            prefs.currentUserCode
        )
        // The id, both codes and one further text field are always sent as 0 or empty for a new
        // record. Only the caller's date, place, details and status vary, together with the single
        // file request passed through listOf.
        val request = MtcInsertAccidentRemote.Request(
            0,
            "",
            "",
            insertDate,
            insertTime,
            accidentTypeId,
            "",
            address,
            factDetails,
            false,
            latitude,
            longitude,
            departmentId,
            provinceId,
            districtId,
            true,
            prefs.currentUserCode,
            listOf(fileRequest),
            statusId
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // insertAccidentSafeCall runs inside the flow body with dataSource and request, and
        // InsertAccidentMapFlow wraps the flow as the value returned.
        return InsertAccidentMapFlow(flow { insertAccidentSafeCall(dataSource, request) })
    }

    /**
     * Lists involved vehicles filtered by accident, vehicle situation and vehicle type. Like
     * saveMemberDetails, it calls the service directly rather than through dataSource.
     */
    override fun searchItems(
        accidentId: Int,
        vehicleSituationId: Int,
        vehicleTypeId: Int
    ): Flow<Resource<List<InvolvedVehicle>>> {
        val request = MtcInvolvedVehicleRemote.Request(
            accidentId,
            vehicleSituationId,
            vehicleTypeId
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // The token is read when the flow is collected. A response whose involvedVehicles is null
        // maps to an empty list instead of null, and each element present is converted with
        // toDataModel.
        return flow {
            emit(mtcAccidentService.listInvolvedVehicles(prefs.cachedMtcToken, request.toJson()))
        }.toResource { response -> response.involvedVehicles?.map { it.toDataModel() } ?: emptyList() }
    }

    /**
     * Modifies a passenger or pedestrian. accidentPersonId is nullable here and goes through as
     * given. The request holds three null slots: after sexTypeId, after personSituationId and
     * after isActive. injurySeverityId and positionId sit just after personTypeId, not where they
     * appear in the parameters.
     */
    override fun submitBooking(
        accidentPersonId: Int?,
        accidentPersonCode: String,
        accidentId: Int,
        involvedVehicleId: Int,
        personTypeId: Int,
        injurySeverityId: Int,
        personSituationId: Int,
        documentTypeId: Int?,
        documentNumber: String,
        birthDate: String?,
        age: Int?,
        names: String,
        lastName1: String,
        lastName2: String,
        sexTypeId: Int?,
        positionId: Int?,
        isActive: Boolean
    ): Flow<Resource<Int>> {
        val request = MtcModifyPassengerPedestrianRemote.Request(
            accidentPersonId,
            accidentPersonCode,
            accidentId,
            involvedVehicleId,
            personTypeId,
            injurySeverityId,
            positionId,
            documentTypeId,
            documentNumber,
            names,
            lastName1,
            lastName2,
            sexTypeId,
            null,
            birthDate,
            age,
            personSituationId,
            null,
            isActive,
            null,
            prefs.currentUserCode
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        return dataSource.updatePassengerPedestrian(request)
    }

    /**
     * Modifies a road situation. The arguments go into the request in parameter order, with the
     * user code appended last.
     */
    override fun uploadRecord(
        roadSituationId: Int,
        roadTypeId: Int,
        zoneTypeId: Int,
        otherRoadType: String,
        walkabilityTypeId: Int,
        accidentId: Int,
        isActive: Boolean
    ): Flow<Resource<Int>> {
        val request = MtcModifyRoadSituationRemote.Request(
            roadSituationId,
            roadTypeId,
            zoneTypeId,
            otherRoadType,
            walkabilityTypeId,
            accidentId,
            isActive,
            prefs.currentUserCode
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // updateRoadSituationSafeCall is a dataSource member that receives the builder's collector
        // as this. RoadSituationResultFlow wraps the built flow.
        return RoadSituationResultFlow(flow { dataSource.updateRoadSituationSafeCall(this, request) })
    }

    /**
     * Creates a passenger or pedestrian. involvedVehicleId and personTypeId may be null and pass
     * through unchanged, the active flag is always true, and the user code sits between that flag
     * and birthDate.
     */
    override fun insertPassengerPedestrian(
        involvedVehicleId: Int?,
        accidentId: Int,
        personTypeId: Int?,
        documentTypeId: Int?,
        documentNumber: String,
        name: String,
        lastName1: String,
        lastName2: String,
        sexTypeId: Int?,
        birthDate: String?,
        age: Int?,
        personSituationId: Int
    ): Flow<Resource<Int>> {
        val request = MtcInsertPassengerPedestrianRemote.Request(
            involvedVehicleId,
            accidentId,
            personTypeId,
            documentTypeId,
            documentNumber,
            name,
            lastName1,
            lastName2,
            sexTypeId,
            true,
            prefs.currentUserCode,
            birthDate,
            age,
            personSituationId
        )
        Timber.d(
            "request params: ${request.toJson()}"
        )
        // Inside the builder, this is the FlowCollector, so this two-argument call resolves to an
        // insertPassengerPedestrian on the collector taking dataSource and request. It does not
        // resolve to this repository's twelve-parameter method.
        return ResponseMappingFlow(flow { this.insertPassengerPedestrian(dataSource, request) })
    }
}
