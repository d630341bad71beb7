package app.accident.datasource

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
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

/**
 * Operaciones de datos de accidentes de tránsito.
 *
 * Cada operación emite su resultado como un flujo de Resource.
 */
interface RemoteApi {

    fun updateSettings(
        originId: Int,
        addressId: Int,
        otherRoadType: String,
        context: Int,
        accidentId: Int
    ): Flow<Resource<Int>>

    fun saveMemberDetails(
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
    ): Flow<Resource<Int>>

    fun editTransaction(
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
    ): Flow<Resource<Int>>

    fun submitBooking(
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
    ): Flow<Resource<Int>>

    fun submitSurvey(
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
    ): Flow<Resource<Int>>

    fun registerUser(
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
    ): Flow<Resource<MapCarAccident>>

    fun fetchSettings(carAccidentId: Int): Flow<Resource<MapCarAccidentDetail>>

    /**
     * Obtiene los lugares cercanos a unas coordenadas.
     *
     * @param latitude Latitud del punto de consulta.
     * @param longitude Longitud del punto de consulta.
     */
    fun fetchNearby(latitude: Double, longitude: Double): Flow<Resource<List<PlaceByLatLng>>>

    fun fetchPhotos(accidentId: Int): Flow<Resource<List<RoadSituation>>>

    fun fetchNotifications(accidentId: Int): Flow<Resource<List<PassengerPedestrian>>>

    fun fetchProfile(dni: String): Flow<Resource<ReniecCitizen>>

    fun fetchHistory(accidentId: Int): Flow<Resource<List<MtcDriver>>>

    fun updateAddress(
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
    ): Flow<Resource<Int>>

    fun searchRecords(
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
    ): Flow<Resource<List<MtcCarAccident>>>

    /**
     * Carga una imagen.
     *
     * @param file Contenido del archivo.
     * @param fileName Nombre del archivo a cargar.
     * @return Resource con información del archivo cargado.
     */
    fun uploadImage(
        file: InputStream,
        fileName: String
    ): Flow<Resource<MtcFile>>

    fun uploadRecord(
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
    ): Flow<Resource<Int>>

    fun searchItems(
        accidentId: Int,
        vehicleSituationId: Int,
        vehicleTypeId: Int
    ): Flow<Resource<List<InvolvedVehicle>>>

    fun updateBooking(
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
    ): Flow<Resource<Int>>

    fun updateRoadSituation(
        roadSituationId: Int,
        roadTypeId: Int,
        zoneTypeId: Int,
        otherRoadType: String,
        walkabilityTypeId: Int,
        accidentId: Int,
        isActive: Boolean
    ): Flow<Resource<Int>>

    fun insertPassengerPedestrian(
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
    ): Flow<Resource<Int>>
}
