package app.data.accident.repository

import app.accident.entity.CarAccidentEntity
import app.accident.entity.DriverEntity
import app.accident.entity.FileReference
import app.accident.entity.InvolvedVehicleEntity
import app.accident.entity.MapCarAccidentDetailEntity
import app.accident.entity.MapCarAccidentEntity
import app.accident.entity.ReniecCitizenEntity
import app.accident.entity.RoadSituationEntity
import app.accident.entity.PassengerPedestrianEntity
import app.accident.entity.PlaceByLatLngEntity
import app.core.result.Resource
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

/**
 * Every call except those in UserRepository reports its outcome inside a Flow of Resource, so
 * callers must handle Success, Failure and Loading rather than catch exceptions.
 */
interface AccidentRepository {
    fun getDrivers(carAccidentId: Int): Flow<Resource<List<DriverEntity>>>

    fun getReniecCitizen(dni: String): Flow<Resource<ReniecCitizenEntity>>

    fun saveAccidentDetails(
        carAccidentId: Int,
        accidentPersonCode: String,
        driverTypeId: Int,
        documentTypeId: Int?,
        documentNumber: String,
        documentType: String?,
        sexTypeId: Int?,
        names: String,
        lastName1: String,
        lastName2: String,
        licenseTypesId: Int?,
        hasPenalty: Boolean,
        ethylDosageTypeId: Int?,
        ethylDosageResultId: Int?,
        driverStatusId: Int?,
        involvedVehicleId: Int,
        isActive: Boolean,
        driverSituationId: Int,
        firmPoints: Int?
    ): Flow<Resource<Int>>

    fun updateAccidentFields(
        carAccidentId: Int,
        involvedVehicleCode: String,
        vehicleTypeId: Int,
        vehicleSituationId: Int,
        transportModeId: Int?,
        involvedVehiclePlate: String,
        soatStatusId: Int?,
        citvStatusId: Int?,
        insuranceCompanyId: Int?,
        transportModeStatusId: Int?,
        circulationCardId: Int?,
        cardAccidentId: Int?,
        hasSutranGps: Boolean,
        otherVehicleType: String,
        trailerPlate: String,
        trailerPlate2: String,
        otherInsuranceCompany: String,
        brand: String,
        model: String,
        otherTransportMode: String
    ): Flow<Resource<Int>>

    fun insertAccidentRecord(
        involvedVehicleId: Int?,
        accidentPersonCode: String,
        passengerTypeId: Int,
        occupantTypeId: Int,
        pedestrianTypeId: Int,
        personTypeId: Int,
        carAccidentId: Int,
        documentTypeId: Int?,
        documentNumber: String,
        documentType: String?,
        sexTypeId: Int?,
        names: String,
        lastName1: String,
        lastName2: String,
        statusNumberId: Int?,
        statusNumberIdId: Int?,
        isActive: Boolean
    ): Flow<Resource<Int>>

    fun insertAccident(
        involvedVehicleId: Int?,
        personTypeId: Int,
        documentTypeId: Int?,
        sexTypeId: Int?,
        documentNumber: String,
        name: String,
        lastName1: String,
        lastName2: String,
        statusNumberId: Int?,
        documentType: String?,
        statusNumberIdId: Int?,
        carAccidentId: Int
    ): Flow<Resource<Int>>

    fun reportAccident(
        accidentTypeId: Int,
        carAccidentCode: String,
        carAccidentExternalCode: String,
        insertDate: String,
        insertTime: String,
        deceasedNumber: Int,
        address: String,
        factDetails: String,
        latitude: Double,
        longitude: Double,
        departmentId: String,
        provinceId: String,
        districtId: String,
        injuredNumber: Int,
        fileDocumentName: String,
        fileOriginalDocumentName: String,
        fileDescription: String,
        isActive: Boolean,
        kmAway: Int
    ): Flow<Resource<Int>>

    fun createAccidentReport(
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
        kmAway: Int
    ): Flow<Resource<Int>>

    fun getMapAccidents(
        carAccidentCode: String,
        carAccidentExternalCode: String,
        accidentTypeId: Int,
        otherAccidentType: String,
        registrationDate: String?,
        registrationTime: String?,
        isActive: Boolean,
        departmentId: String,
        provinceId: String,
        districtId: String,
        statusId: Int,
        latitude: String,
        longitude: String
    ): Flow<Resource<MapCarAccidentEntity>>

    fun getInvolvedVehicles(
        fromDateTime: Int,
        toDateTime: Int,
        status: Int
    ): Flow<Resource<List<InvolvedVehicleEntity>>>

    fun getAccidents(
        id: String,
        externalCode: String,
        registrationDate: String?,
        registrationTime: String?,
        accidentTypeId: Int,
        otherType: String,
        status: Int,
        policeStationId: Int,
        deceasedNumber: Int,
        injuredNumber: Int,
        zoneTypeId: Int,
        dptId: String,
        provId: String,
        distId: String,
        kmAway: Int,
        policeStationType: String?,
        factDetail: String?
    ): Flow<Resource<List<CarAccidentEntity>>>

    fun updateAccidentRecord(
        carAccidentId: Int,
        involvedVehicleCode: String,
        vehicleTypeId: Int,
        vehicleSituationId: Int,
        transportModeId: Int?,
        involvedVehiclePlate: String,
        soatStatusId: Int?,
        citvStatusId: Int?,
        insuranceCompanyId: Int?,
        transportModeStatusId: Int?,
        circulationCardId: Int?,
        cardAccidentId: Int?,
        hasSutranGps: Boolean,
        otherVehicleType: String,
        trailerPlate: String,
        trailerPlate2: String,
        otherInsuranceCompany: String,
        isActive: Boolean,
        brand: String,
        model: String,
        otherTransportMode: String
    ): Flow<Resource<Int>>

    fun updateAccidentReport(
        personTypeId: Int,
        involvedVehicleId: Int,
        documentTypeId: Int?,
        documentNumber: String,
        documentType: String?,
        sexTypeId: Int?,
        names: String,
        lastName1: String,
        lastName2: String,
        statusNumberId: Int?,
        hasPenalty: Boolean,
        statusNumberIdId: Int?,
        zoneId: Int?,
        provinceId: Int?,
        zoneTypeId: Int,
        walkabilityTypeId: Int,
        roadSituationId: Int?
    ): Flow<Resource<Int>>

    fun createAccident(
        accidentTypeId: Int,
        carAccidentId: Int,
        zoneTypeId: Int,
        otherRoadType: String,
        roadTypeId: Int,
        roadSituationId: Int,
        isActive: Boolean
    ): Flow<Resource<Int>>

    fun saveRoadSituation(
        carAccidentId: Int,
        roadTypeId: Int,
        otherRoadType: String,
        zoneTypeId: Int,
        walkabilityTypeId: Int
    ): Flow<Resource<Int>>

    fun getMapCarAccidentDetail(carAccidentId: Int): Flow<Resource<MapCarAccidentDetailEntity>>

    fun uploadFile(file: InputStream, fileName: String): Flow<Resource<FileReference>>

    fun getRoadSituations(carAccidentId: Int): Flow<Resource<List<RoadSituationEntity>>>

    fun getPassengersPedestrians(carAccidentId: Int): Flow<Resource<List<PassengerPedestrianEntity>>>

    fun getPlacesByLatLng(latitude: Double, longitude: Double): Flow<Resource<List<PlaceByLatLngEntity>>>
}
