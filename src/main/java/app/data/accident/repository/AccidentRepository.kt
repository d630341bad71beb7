package app.data.accident.repository

import app.accident.entity.CarAccidentEntity
import app.accident.entity.DriverEntity
import app.accident.entity.FileReference
import app.accident.entity.InvolvedVehicleEntity
import app.accident.entity.MapCarAccidentDetailEntity
import app.accident.entity.MapCarAccidentEntity
import app.accident.entity.MtcReniecCitizenEntity
import app.accident.entity.MtcRoadSituationEntity
import app.accident.entity.PassengerPedestrianEntity
import app.accident.entity.PlaceByLatLngEntity
import app.di.common.result.Resource
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

/**
 * Every call except those in UserRepository reports its outcome inside a Flow of Resource, so
 * callers must handle Success, Failure and Loading rather than catch exceptions.
 */
interface AccidentRepository {
    fun saveRoadSituation(
        roadSituationId: Int, carAccidentId: Int, roadTypeId: Int,
        otherRoadType: String, zoneTypeId: Int, walkabilityTypeId: Int,
        isActive: Boolean
    ): Flow<Resource<Int>>

    /**
     * Coordinates are Strings here but Doubles in insertAccident and updateAccident; convert
     * deliberately when moving between them.
     */
    fun createAccident(
        externalCode: String, internalCode: String, accidentTypeId: Int,
        address: String, date: String, time: String,
        isActive: Boolean, latitude: String, longitude: String,
        factDetail: String, kmAway: Int, policeStation: String,
        otherType: String
    ): Flow<Resource<MapCarAccidentEntity>>

    fun updateAccidentStatus(
        carAccidentId: Int, statusId: Int, observation: String,
        profileId: Int, userId: Int
    ): Flow<Resource<Int>>

    /**
     * The nullable ids let a report update leave kmAway, location and police station unset, while
     * carAccidentId and userId are always required.
     */
    fun updateAccidentReport(
        kmAway: Int?, carAccidentId: Int, departmentId: Int?,
        provinceId: Int?, externalCode: String, internalCode: String,
        address: String, date: String, districtId: Int?,
        factDetails: String, policeStationId: Int?, userId: Int
    ): Flow<Resource<Int>>

    fun savePassengerPedestrian(
        passengerPedestrianId: Int, documentNumber: String, documentTypeId: Int,
        genderId: Int?, name: String, lastName: String,
        ageRangeId: Int?, secondLastName: String, birthDate: String,
        address: String, injuryTypeId: Int?, hasBreathalyzer: Boolean,
        bloodTypeId: Int?, insuranceCompanyId: Int?, healthCenterId: Int?,
        carAccidentId: Int, isActive: Boolean, passengerTypeId: Int,
        involvedVehicleId: Int?
    ): Flow<Resource<Int>>

    /**
     * Takes an open stream; this signature says nothing about who closes it, so callers should not
     * assume the repository does.
     */
    fun uploadEvidence(inputStream: InputStream, fileName: String): Flow<Resource<FileReference>>

    fun getRoadSituations(carAccidentId: Int): Flow<Resource<List<MtcRoadSituationEntity>>>

    /**
     * Department, province and district ids are Strings here but nullable Ints in
     * updateAccidentReport.
     */
    fun insertAccident(
        externalCode: String, internalCode: String, accidentTypeId: Int,
        address: String, factDetail: String, latitude: Double,
        longitude: Double, date: String, time: String,
        departmentId: String, provinceId: String, districtId: String,
        otherType: String, userId: Int
    ): Flow<Resource<Int>>

    fun getPassengersPedestrians(carAccidentId: Int): Flow<Resource<List<PassengerPedestrianEntity>>>

    /**
     * Unlike insertDriver, there is no birthDate, genderId is nullable, and involvedVehicleId is
     * required.
     */
    fun updateDriver(
        driverId: Int, carAccidentId: Int, documentTypeId: Int?,
        documentNumber: String, name: String, genderId: Int?,
        lastName: String, secondLastName: String, driverLicense: String,
        driverLicenseCategoryId: Int?, hasBreathalyzer: Boolean, injuryTypeId: Int?,
        ageRangeId: Int?, bloodTypeId: Int?, involvedVehicleId: Int,
        userId: Int, healthCenterId: Int?
    ): Flow<Resource<Int>>

    /**
     * Positional twin of updateInvolvedVehicle plus isActive; many adjacent Int? parameters mean a
     * swapped argument still compiles.
     */
    fun insertInvolvedVehicle(
        carAccidentId: Int, involvedVehicleCode: String, vehicleSituationId: Int,
        involvedVehicleId: Int, vehicleTypeId: Int?, involvedVehiclePlate: String,
        soatStatusId: Int?, insuranceCompanyId: Int?, citvStatusId: Int?,
        transportModeId: Int?, transportModeStatusId: Int?, circulationCardId: Int?,
        hasSutranGps: Boolean, otherVehicleType: String, trailerPlate: String,
        trailerPlate2: String, otherInsuranceCompany: String, isActive: Boolean,
        brand: String, model: String, otherTransportMode: String
    ): Flow<Resource<Int>>

    fun getCitizen(documentNumber: String): Flow<Resource<MtcReniecCitizenEntity>>

    /**
     * genderId and ageRangeId are mandatory on insert but nullable in updateDriver.
     */
    fun insertDriver(
        documentTypeId: Int?, documentNumber: String, carAccidentId: Int,
        involvedVehicleId: Int, genderId: Int, ageRangeId: Int,
        userId: Int, injuryTypeId: Int?, name: String,
        lastName: String, bloodTypeId: Int?, secondLastName: String,
        driverLicense: String, birthDate: String, driverLicenseCategoryId: Int?,
        healthCenterId: Int?, hasBreathalyzer: Boolean
    ): Flow<Resource<Int>>

    fun updateAccident(
        carAccidentId: Int, externalCode: String, internalCode: String,
        status: String, factDetail: String, accidentTypeId: Int,
        otherType: String, address: String, latitude: Double,
        longitude: Double, date: String, time: String,
        departmentId: String, kmAway: Int, provinceId: String,
        districtId: String, policeStation: String, isActive: Boolean,
        userId: Int
    ): Flow<Resource<Int>>

    fun getAccidentDetail(carAccidentId: Int): Flow<Resource<MapCarAccidentDetailEntity>>

    /**
     * take and index page the vehicle list; the same pair pages getAccidents.
     */
    fun getInvolvedVehicles(
        carAccidentId: Int, take: Int, index: Int
    ): Flow<Resource<List<InvolvedVehicleEntity>>>

    fun getDrivers(carAccidentId: Int): Flow<Resource<List<DriverEntity>>>

    fun updateInvolvedVehicle(
        carAccidentId: Int, involvedVehicleCode: String, vehicleSituationId: Int,
        involvedVehicleId: Int, vehicleTypeId: Int?, involvedVehiclePlate: String,
        soatStatusId: Int?, insuranceCompanyId: Int?, citvStatusId: Int?,
        transportModeId: Int?, transportModeStatusId: Int?, circulationCardId: Int?,
        hasSutranGps: Boolean, otherVehicleType: String, trailerPlate: String,
        trailerPlate2: String, otherInsuranceCompany: String,
        brand: String, model: String, otherTransportMode: String
    ): Flow<Resource<Int>>

    /**
     * startDate, endDate, latitude and longitude are the only nullable filters; AccidentParams
     * mirrors this list field for field, in the same order.
     */
    fun getAccidents(
        id: String, externalCode: String, startDate: String?,
        endDate: String?, typeId: Int, otherType: String,
        take: Int, index: Int, order: Int, profileId: Int,
        upiatId: Int, dptId: String, provId: String,
        distId: String, radiusKm: Int, latitude: String?, longitude: String?
    ): Flow<Resource<List<CarAccidentEntity>>>

    fun getNearbyPoints(
        latitude: Double, longitude: Double
    ): Flow<Resource<List<PlaceByLatLngEntity>>>
}
