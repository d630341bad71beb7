/*
 * Declares the data-access contract for accident records: reports, involved vehicles, drivers,
 * passengers and pedestrians, road situations, evidence files and location lookups. Every method
 * returns a Flow of Resource, so callers handle Success, Failure and Loading themselves. Writes
 * yield Resource<Int>, except the upload, which yields a FileReference; reads yield entities or
 * lists. Related methods order and type the same data differently, so each call site has to follow
 * the exact list declared here.
 */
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

interface AccidentRepository {
    /**
     * Its parameters describe road conditions at an existing accident: road, zone and walkability
     * type ids plus a free-text otherRoadType, keyed by roadSituationId and carAccidentId.
     */
    fun createAccident(
        roadSituationId: Int, carAccidentId: Int, roadTypeId: Int,
        otherRoadType: String, zoneTypeId: Int, walkabilityTypeId: Int,
        isActive: Boolean
    ): Flow<Resource<Int>>

    /**
     * Coordinates are Strings here but Doubles in createAccidentReport and reportAccident; convert
     * deliberately when moving between them.
     */
    fun getMapAccidents(
        carAccidentCode: String, carAccidentExternalCode: String, accidentTypeId: Int,
        otherAccidentType: String, startDate: String?, endDate: String?,
        isMoreThan30Days: Boolean, departmentId: String, provinceId: String,
        districtId: String, radiusKm: Int, latitude: String,
        longitude: String
    ): Flow<Resource<MapCarAccidentEntity>>

    /**
     * Records a status and free-text observation against an accident, attributed to both a
     * profileId and a userId.
     */
    fun saveRoadSituation(
        carAccidentId: Int, statusId: Int, observation: String,
        profileId: Int, userId: Int
    ): Flow<Resource<Int>>

    /**
     * Location ids and kmAway are nullable Ints here; factDetails is the only nullable String, and
     * userId is always required.
     */
    fun insertAccident(
        kmAway: Int?, carAccidentId: Int, departmentId: Int?,
        provinceId: Int?, externalCode: String, internalCode: String,
        address: String, date: String, districtId: Int?,
        factDetails: String?, policeStationId: Int?, userId: Int
    ): Flow<Resource<Int>>

    /**
     * Nullable ids such as licence, ethylDosaje and status may be omitted, while names, both
     * surnames and documentNumber are required Strings.
     */
    fun saveAccidentDetails(
        driverId: Int, accidentPersonCode: String, driverTypeId: Int,
        documentTypeId: Int?, documentNumber: String, driverBirthdate: String?,
        driverSexTypeId: Int?, names: String, lastname1: String,
        lastname2: String, licenseStatusId: Int?, hasPenalty: Boolean,
        ethylDosajeTypeId: Int?, ethylDosajeResultId: Int?, driverStatusId: Int?,
        carAccidentId: Int, isActive: Boolean, driverSituationId: Int,
        firmPoints: Int?
    ): Flow<Resource<Int>>

    /**
     * The only method taking a stream; it returns a FileReference instead of the Int the other
     * writes return.
     */
    fun uploadEvidence(inputStream: InputStream, fileName: String): Flow<Resource<FileReference>>

    /**
     * Read counterpart of saveRoadSituation, keyed by the same carAccidentId.
     */
    fun getRoadSituations(carAccidentId: Int): Flow<Resource<List<RoadSituationEntity>>>

    /**
     * Department, province and district ids are Strings here but nullable Ints in
     * insertAccident.
     */
    fun createAccidentReport(
        externalCode: String, internalCode: String, accidentTypeId: Int,
        address: String, factDetail: String, latitude: Double,
        longitude: Double, date: String, time: String,
        departmentId: String, provinceId: String, districtId: String,
        otherType: String, userId: Int
    ): Flow<Resource<Int>>

    /**
     * Keyed by carAccidentId alone like getDrivers, with no paging, unlike getInvolvedVehicles.
     */
    fun getPassengersPedestrians(carAccidentId: Int): Flow<Resource<List<PassengerPedestrianEntity>>>

    /**
     * Unlike insertAccidentRecord, there is no birthDate, genderId is nullable, and involvedVehicleId is
     * required.
     */
    fun updateAccidentReport(
        driverId: Int, carAccidentId: Int, documentTypeId: Int?,
        documentNumber: String, name: String?, genderId: Int?,
        lastName: String, secondLastName: String, driverLicense: String,
        driverLicenseCategoryId: Int?, hasBreathalyzer: Boolean, injuryTypeId: Int?,
        ageRangeId: Int?, bloodTypeId: Int?, involvedVehicleId: Int,
        userId: Int, healthCenterId: Int?
    ): Flow<Resource<Int>>

    /**
     * Positional twin of updateAccidentFields plus isActive; many adjacent Int? parameters mean a
     * swapped argument still compiles.
     */
    fun updateAccidentRecord(
        carAccidentId: Int, involvedVehicleCode: String, vehicleSituationId: Int,
        involvedVehicleId: Int, vehicleTypeId: Int?, involvedVehiclePlate: String,
        soatStatusId: Int?, insuranceCompanyId: Int?, citvStatusId: Int?,
        transportModeId: Int?, transportModeStatusId: Int?, circulationCardId: Int?,
        hasSutranGps: Boolean, otherVehicleType: String, trailerPlate: String,
        trailerPlate2: String, otherInsuranceCompany: String, isActive: Boolean,
        brand: String, model: String, otherTransportMode: String
    ): Flow<Resource<Int>>

    /**
     * Looks up one person by document number only, yielding a single entity, not a list.
     */
    fun getReniecCitizen(documentNumber: String): Flow<Resource<ReniecCitizenEntity>>

    /**
     * pedestrianId, occupantId and passengerId are all required Ints, while personTypeId and
     * involvedVehicleId may be null.
     */
    fun insertAccidentRecord(
        personTypeId: Int?, accidentPersonCode: String, pedestrianId: Int,
        occupantId: Int, passengerId: Int, transitAccidentId: Int,
        personSituationId: Int, documentTypeId: Int?, documentNumber: String,
        birthDate: String?, sexTypeId: Int?, names: String,
        lastName1: String, lastName2: String, initialStatusId: Int?,
        involvedVehicleId: Int?, isActive: Boolean
    ): Flow<Resource<Int>>

    /**
     * Takes every createAccidentReport value plus carAccidentId, status, a non-null kmAway,
     * policeStation as text and isActive, but in another order, so values cannot be passed along
     * positionally.
     */
    fun reportAccident(
        carAccidentId: Int, externalCode: String, internalCode: String,
        status: String, factDetail: String, accidentTypeId: Int,
        otherType: String, address: String, latitude: Double,
        longitude: Double, date: String, time: String,
        departmentId: String, kmAway: Int, provinceId: String,
        districtId: String, policeStation: String, isActive: Boolean,
        userId: Int
    ): Flow<Resource<Int>>

    /**
     * Returns one detail entity for a single accident, whereas getMapAccidents returns the
     * filtered map set.
     */
    fun getAccidentDetail(carAccidentId: Int): Flow<Resource<MapCarAccidentDetailEntity>>

    /**
     * skip and limit page the vehicle list, as take and skip page getAccidents.
     */
    fun getInvolvedVehicles(
        accidentId: Int, skip: Int, limit: Int
    ): Flow<Resource<List<InvolvedVehicleEntity>>>

    /**
     * Keyed by carAccidentId alone, with no paging.
     */
    fun getDrivers(carAccidentId: Int): Flow<Resource<List<DriverEntity>>>

    /**
     * Called by InsertInvolvedVehicleUseCase; plates, brand, model and the other free-text fields
     * are non-null Strings, so every call must supply them.
     */
    fun updateAccidentFields(
        carAccidentId: Int, involvedVehicleCode: String, vehicleSituationId: Int,
        involvedVehicleId: Int, vehicleTypeId: Int?, involvedVehiclePlate: String,
        soatStatusId: Int?, insuranceCompanyId: Int?, citvStatusId: Int?,
        transportModeId: Int?, transportModeStatusId: Int?, circulationCardId: Int?,
        hasSutranGps: Boolean, otherVehicleType: String, trailerPlate: String,
        trailerPlate2: String, otherInsuranceCompany: String,
        brand: String, model: String, otherTransportMode: String
    ): Flow<Resource<Int>>

    /**
     * start, end, latitude and longitude are the only nullable filters; AccidentParams
     * mirrors this list field for field, in the same order.
     */
    fun getAccidents(
        id: String, isSearch: String, start: String?,
        end: String?, city: Int, otherCriteria: String,
        take: Int, skip: Int, orderedBy: Int, typeIncident: Int,
        specialty: Int, department: String, province: String,
        district: String, rangeInKm: Int, latitude: String?, longitude: String?
    ): Flow<Resource<List<CarAccidentEntity>>>

    /**
     * Takes Double coordinates, like the report methods, not the Strings used by getAccidents and
     * getMapAccidents.
     */
    fun getPlacesByLatLng(
        latitude: Double, longitude: Double
    ): Flow<Resource<List<PlaceByLatLngEntity>>>
}
