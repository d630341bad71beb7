/*
 * Adapts a RemoteApi data source to the AccidentRepository interface by making exactly one
 * data-source call per method and handing back the resulting Flow. Read methods wrap that flow in
 * map. They convert each Resource.Success payload field by field into an app.accident.entity type
 * and pass Failure and Loading through untouched. Write methods forward their arguments
 * positionally and return the data source's Flow<Resource<Int>> as is. The class holds no state
 * besides the injected data source, so its calls are independent and need no ordering on this
 * side.
 */
package accident.repository

import app.accident.datasource.RemoteApi
import app.accident.entity.CarAccidentEntity
import app.accident.entity.DriverEntity
import app.accident.entity.FileReference
import app.accident.entity.InvolvedVehicleEntity
import app.accident.entity.MapCarAccidentDetailEntity
import app.accident.entity.MapCarAccidentEntity
import app.accident.entity.PassengerPedestrianEntity
import app.accident.entity.PlaceByLatLngEntity
import app.accident.entity.ReniecCitizenEntity
import app.accident.entity.RoadSituationEntity
import app.data.accident.repository.AccidentRepository
import app.core.result.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.InputStream

/**
 * Forwards requests to the remote data source and maps its responses into domain models.
 */
class AccidentRepositoryImp(private val remoteDataSource: RemoteApi) : AccidentRepository {

    /**
     * Drivers for one accident come from the data source's fetchHistory call. The returned flow
     * emits the same sequence of Loading, Success and Failure values that call emits, and only the
     * Success values are rewritten.
     */
    override fun getDrivers(carAccidentId: Int): Flow<Resource<List<DriverEntity>>> {
        // map transforms each emission as the returned flow is collected, so the conversion runs
        // once per Success emitted, not once per call to getDrivers. The when is used as a value
        // with no else branch, so a new Resource subtype would need a branch here and in every
        // mapper below.
        return remoteDataSource.fetchHistory(carAccidentId).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    // One DriverEntity is built per response element, keeping order and count. An
                    // empty list from the data source becomes an empty Success list.
                    Resource.Success(resource.data.map {
                        // These 28 arguments are positional, so they must follow DriverEntity's
                        // constructor order exactly. Swapping same-typed neighbours such as
                        // driverLastName1 and driverLastName2, or two Int ids, would still compile
                        // and silently misplace data.
                        DriverEntity(
                            it.driverId,
                            it.accidentPersonCode,
                            it.driverTypeId,
                            it.driverType,
                            it.documentTypeId,
                            it.documentType,
                            it.driverDocumentNumber,
                            it.birthday,
                            it.sexTypeId,
                            it.sex,
                            it.driverName,
                            it.driverLastName1,
                            it.driverLastName2,
                            it.licenseStatusId,
                            it.licenseStatus,
                            it.hasPenalty,
                            it.penaltyDescription,
                            it.ethylDosageTypeId,
                            it.ethylDosageType,
                            it.ethylDosageResultId,
                            it.ethylDosageResult,
                            it.involvedVehicleId,
                            it.involvedVehiclePlate,
                            it.driverStatusId,
                            it.driverStatus,
                            it.driverSituationId,
                            it.driverSituation,
                            it.firmPoints,
                        )
                    })
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }

    /**
     * Looks up one person by the dni string through fetchProfile and yields a single entity rather
     * than a list. The dni is forwarded unchanged, with no formatting or length check here.
     */
    override fun getReniecCitizen(dni: String): Flow<Resource<ReniecCitizenEntity>> {
        return remoteDataSource.fetchProfile(dni).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Six fields are copied from the response: the name, both last names, civil
                    // status, address and photo. Any other field the response carries does not
                    // reach ReniecCitizenEntity.
                    Resource.Success(
                        ReniecCitizenEntity(
                            resource.data.name,
                            resource.data.lastName1,
                            resource.data.lastName2,
                            resource.data.civilStatus,
                            resource.data.address,
                            resource.data.photo
                        )
                    )
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }


    /**
     * Forwards a driver's details to saveMemberDetails with no mapping, so the Int inside a
     * Success is whatever the data source returns. Nullable values such as documentTypeId,
     * sexTypeId or firmPoints go through as null, so any defaulting has to happen in the caller or
     * the data source.
     */
    override fun saveAccidentDetails(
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
    ): Flow<Resource<Int>> {
        // The argument order mirrors the parameter list one to one. Many neighbours share a type
        // (Int? or String), so a reordering in either signature would compile and pass values into
        // the wrong slots.
        return remoteDataSource.saveMemberDetails(
            carAccidentId,
            accidentPersonCode,
            driverTypeId,
            documentTypeId,
            documentNumber,
            documentType,
            sexTypeId,
            names,
            lastName1,
            lastName2,
            licenseTypesId,
            hasPenalty,
            ethylDosageTypeId,
            ethylDosageResultId,
            driverStatusId,
            involvedVehicleId,
            isActive,
            driverSituationId,
            firmPoints
        )
    }

    /**
     * Sends 20 vehicle fields to updateBooking. Unlike updateAccidentRecord further down, this
     * variant takes no isActive flag, so the two share most parameters but their calls are not
     * interchangeable.
     */
    override fun updateAccidentFields(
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
    ): Flow<Resource<Int>> {
        // The trailing comma after otherTransportMode is only syntax. The call passes exactly the
        // twenty parameters received, in the same order.
        return remoteDataSource.updateBooking(
            carAccidentId,
            involvedVehicleCode,
            vehicleTypeId,
            vehicleSituationId,
            transportModeId,
            involvedVehiclePlate,
            soatStatusId,
            citvStatusId,
            insuranceCompanyId,
            transportModeStatusId,
            circulationCardId,
            cardAccidentId,
            hasSutranGps,
            otherVehicleType,
            trailerPlate,
            trailerPlate2,
            otherInsuranceCompany,
            brand,
            model,
            otherTransportMode,
        )
    }

    /**
     * Records one person through submitBooking. Passenger, occupant, pedestrian and person type
     * ids are all required Ints, while involvedVehicleId is nullable and is forwarded as null when
     * absent.
     */
    override fun insertAccidentRecord(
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
    ): Flow<Resource<Int>> {
        // statusNumberId and statusNumberIdId are distinct parameters forwarded in that order.
        // Swapping them would still compile, since both are Int?.
        return remoteDataSource.submitBooking(
            involvedVehicleId,
            accidentPersonCode,
            passengerTypeId,
            occupantTypeId,
            pedestrianTypeId,
            personTypeId,
            carAccidentId,
            documentTypeId,
            documentNumber,
            documentType,
            sexTypeId,
            names,
            lastName1,
            lastName2,
            statusNumberId,
            statusNumberIdId,
            isActive
        )
    }

    /**
     * Here documentType sits after statusNumberId, which is a different position from the other
     * person-saving methods. The call to insertPassengerPedestrian keeps that same order.
     */
    override fun insertAccident(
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
    ): Flow<Resource<Int>> {
        // Compared with insertAccidentRecord, this call sends no accidentPersonCode, no passenger,
        // occupant or pedestrian type ids and no isActive flag. It also passes carAccidentId last
        // rather than in the middle.
        return remoteDataSource.insertPassengerPedestrian(
            involvedVehicleId,
            personTypeId,
            documentTypeId,
            sexTypeId,
            documentNumber,
            name,
            lastName1,
            lastName2,
            statusNumberId,
            documentType,
            statusNumberIdId,
            carAccidentId
        )
    }

    /**
     * Sends a full accident record to updateAccident: its codes, casualty counts, coordinates,
     * area ids and file metadata. Here latitude and longitude are Doubles, while getMapAccidents
     * takes them as Strings, so callers must convert differently for each.
     */
    override fun reportAccident(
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
    ): Flow<Resource<Int>> {
        // isActive and kmAway close the argument list in the same order as the parameters above.
        // The Success Int is returned exactly as the data source gives it.
        return remoteDataSource.updateAccident(
            accidentTypeId,
            carAccidentCode,
            carAccidentExternalCode,
            insertDate,
            insertTime,
            deceasedNumber,
            address,
            factDetails,
            latitude,
            longitude,
            departmentId,
            provinceId,
            districtId,
            injuredNumber,
            fileDocumentName,
            fileOriginalDocumentName,
            fileDescription,
            isActive,
            kmAway
        )
    }

    /**
     * Compared with reportAccident, this variant starts with insertDate and insertTime instead of
     * accidentTypeId. It also omits the codes, the deceased and injured counts and isActive, so
     * moving a call between the two needs reordering, not just trimming.
     */
    override fun createAccidentReport(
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
    ): Flow<Resource<Int>> {
        // The call goes to submitPayment with the same fourteen arguments in the same order.
        return remoteDataSource.submitPayment(
            insertDate,
            insertTime,
            accidentTypeId,
            address,
            factDetails,
            latitude,
            longitude,
            departmentId,
            provinceId,
            districtId,
            fileDocumentName,
            fileOriginalDocumentName,
            fileDescription,
            kmAway
        )
    }

    /**
     * Fetches accident markers and totals for the map, forwarding every filter value unchanged.
     * registrationDate and registrationTime may be null, and the coordinates are Strings rather
     * than the Doubles used elsewhere in this class.
     */
    override fun getMapAccidents(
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
    ): Flow<Resource<MapCarAccidentEntity>> {
        return remoteDataSource.getMapAccidents(
            carAccidentCode,
            carAccidentExternalCode,
            accidentTypeId,
            otherAccidentType,
            registrationDate,
            registrationTime,
            isActive,
            departmentId,
            provinceId,
            districtId,
            statusId,
            latitude,
            longitude
        ).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    // The Success payload is rebuilt in three parts: the quantity value as is, one
                    // feature per carAccidents element and one total per totals element. For
                    // example, a response with 3 accidents and 1 totals row yields an entity
                    // holding 3 features and a one-element totals list.
                    Resource.Success(
                        MapCarAccidentEntity(
                            resource.data.quantity,
                            resource.data.carAccidents.map {
                                // Each feature keeps latitude, longitude, accidentId, color and
                                // isToday in that constructor order.
                                MapCarAccidentEntity.MapCarAccidentFeatureEntity(
                                    it.latitude,
                                    it.longitude,
                                    it.accidentId,
                                    it.color,
                                    it.isToday,
                                )
                            },
                            resource.data.totals.map {
                                // totals is mapped as a list, so several total rows, or none, are
                                // kept exactly as they arrive.
                                MapCarAccidentEntity.MapTotalEntity(
                                    it.totalAccidents,
                                    it.totalDeceased,
                                    it.totalInjured,
                                )
                            }
                        )
                    )

                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }

    /**
     * Searches involved vehicles through searchItems by a fromDateTime/toDateTime pair and a
     * status, all Ints forwarded as given. The range is not checked here, so a from value later
     * than to reaches the data source unchanged.
     */
    override fun getInvolvedVehicles(
        fromDateTime: Int,
        toDateTime: Int,
        status: Int
    ): Flow<Resource<List<InvolvedVehicleEntity>>> {
        return remoteDataSource.searchItems(
            fromDateTime,
            toDateTime,
            status
        ).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Each element becomes one InvolvedVehicleEntity, keeping response order. An
                    // empty response yields an empty list.
                    Resource.Success(resource.data.map {
                        // These 28 positional arguments run mostly in id/label pairs, such as
                        // soatStatusId then soatStatus. Their order must match the entity
                        // constructor, or the values shift silently wherever the types agree.
                        InvolvedVehicleEntity(
                            it.vehicleInvolvedId,
                            it.vehiclePlate,
                            it.vehicleSituationId,
                            it.vehicleSituation,
                            it.vehicleTypeId,
                            it.vehicleType,
                            it.truckPlate,
                            it.soatStatusId,
                            it.soatStatus,
                            it.citvStatusId,
                            it.citvStatus,
                            it.insuranceCompanyId,
                            it.insuranceCompany,
                            it.transportModeId,
                            it.transportMode,
                            it.transportModeStatusId,
                            it.transportModeStatus,
                            it.circulationCardId,
                            it.circulationCard,
                            it.hasSutranGps,
                            it.carAccidentId,
                            it.involvedVehicleCode,
                            it.otherVehicleType,
                            it.otherCompanyInsurance,
                            it.truckPlate2,
                            it.brand,
                            it.model,
                            it.otherTransportMode,
                        )
                    })
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }

    /**
     * Searches accidents with seventeen filter values passed straight to searchRecords.
     * registrationDate, registrationTime, policeStationType and factDetail are the only nullable
     * ones.
     */
    override fun getAccidents(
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
    ): Flow<Resource<List<CarAccidentEntity>>> {
        return remoteDataSource.searchRecords(
            id,
            externalCode,
            registrationDate,
            registrationTime,
            accidentTypeId,
            otherType,
            status,
            policeStationId,
            deceasedNumber,
            injuredNumber,
            zoneTypeId,
            dptId,
            provId,
            distId,
            kmAway,
            policeStationType,
            factDetail
        ).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Builds one CarAccidentEntity per response element, preserving order and
                    // count.
                    Resource.Success(
                        resource.data.map {
                            // The optional file is mapped with ?.let, so a record without a file
                            // gets a null CarAccidentFile, not an empty one. The argument after
                            // isActive is the fixed string "-1" for every record rather than a
                            // value read from the response. Changing that slot therefore means
                            // editing this literal, not the data source.
                            CarAccidentEntity(
                                it.carAccidentId,
                                it.externalCarAccidentCode,
                                it.internalCarAccidentCode,
                                it.status,
                                it.accidentTypeId,
                                it.accidentTypeDescription,
                                it.accidentAddress,
                                it.accidentDate,
                                it.accidentTime,
                                it.latitude,
                                it.longitude,
                                it.factDetail,
                                it.hexColor,
                                it.kmAway,
                                it.department,
                                it.province,
                                it.district,
                                it.file?.let { file ->
                                    CarAccidentEntity.CarAccidentFile(
                                        file.carAccidentFileId,
                                        file.documentName,
                                        file.originalDocumentName,
                                        file.fileDescription,
                                        file.isActive,
                                        file.filePath
                                    )
                                },
                                it.userCreation,
                                it.isActive,
                                "-1",
                                it.policeStationId,
                                it.policeStation,
                                it.deceasedNumber,
                                it.injuredNumber,
                            )
                        }
                    )
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }

    /**
     * Takes the same vehicle fields as updateAccidentFields but sends them to editTransaction,
     * making 21 parameters. It adds an isActive Boolean between otherInsuranceCompany and brand,
     * and that position must be kept in both signatures.
     */
    override fun updateAccidentRecord(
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
    ): Flow<Resource<Int>> {
        return remoteDataSource.editTransaction(
            carAccidentId,
            involvedVehicleCode,
            vehicleTypeId,
            vehicleSituationId,
            transportModeId,
            involvedVehiclePlate,
            soatStatusId,
            citvStatusId,
            insuranceCompanyId,
            transportModeStatusId,
            circulationCardId,
            cardAccidentId,
            hasSutranGps,
            otherVehicleType,
            trailerPlate,
            trailerPlate2,
            otherInsuranceCompany,
            isActive,
            brand,
            model,
            otherTransportMode
        )
    }

    /**
     * Forwards a person's document, name, penalty and status fields to insertDriver, together with
     * zone, province, zone type, walkability type and road situation ids. zoneTypeId and
     * walkabilityTypeId are required Ints. zoneId, provinceId and roadSituationId are nullable, so
     * only those three can be sent empty.
     */
    override fun updateAccidentReport(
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
    ): Flow<Resource<Int>> {
        return remoteDataSource.insertDriver(
            personTypeId,
            involvedVehicleId,
            documentTypeId,
            documentNumber,
            documentType,
            sexTypeId,
            names,
            lastName1,
            lastName2,
            statusNumberId,
            hasPenalty,
            statusNumberIdId,
            zoneId,
            provinceId,
            zoneTypeId,
            walkabilityTypeId,
            roadSituationId
        )
    }

    /**
     * Sends accident type, zone type, road type and road situation ids, plus otherRoadType and
     * isActive, to uploadRecord and returns its Flow untouched.
     */
    override fun createAccident(
        accidentTypeId: Int,
        carAccidentId: Int,
        zoneTypeId: Int,
        otherRoadType: String,
        roadTypeId: Int,
        roadSituationId: Int,
        isActive: Boolean
    ): Flow<Resource<Int>> {
        return remoteDataSource.uploadRecord(
            accidentTypeId,
            carAccidentId,
            zoneTypeId,
            otherRoadType,
            roadTypeId,
            roadSituationId,
            isActive
        )
    }

    /**
     * Stores road conditions through insertRoadSituation. Compared with createAccident, it takes a
     * walkabilityTypeId but no isActive or road situation id. It also orders roadTypeId before
     * otherRoadType and zoneTypeId.
     */
    override fun saveRoadSituation(
        carAccidentId: Int,
        roadTypeId: Int,
        otherRoadType: String,
        zoneTypeId: Int,
        walkabilityTypeId: Int
    ): Flow<Resource<Int>> {
        return remoteDataSource.insertRoadSituation(
            carAccidentId,
            roadTypeId,
            otherRoadType,
            zoneTypeId,
            walkabilityTypeId
        )
    }

    /**
     * Fetches one accident's summary by carAccidentId and yields a single entity. Six fields are
     * copied: id, external code, type, fact detail, registration date and registration time.
     */
    override fun getAccidentDetail(carAccidentId: Int): Flow<Resource<MapCarAccidentDetailEntity>> {
        return remoteDataSource.getAccidentDetail(carAccidentId).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    Resource.Success(
                        MapCarAccidentDetailEntity(
                            resource.data.carAccidentId,
                            resource.data.carAccidentExternalCode,
                            resource.data.accidentType,
                            resource.data.factDetail,
                            resource.data.registrationDate,
                            resource.data.registrationTime
                        )
                    )
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }

    /**
     * Passes the InputStream and fileName to uploadImage. This method neither reads nor closes the
     * stream, so the stream's lifetime stays with the caller and the data source.
     */
    override fun uploadEvidence(file: InputStream, fileName: String): Flow<Resource<FileReference>> {
        return remoteDataSource.uploadImage(file, fileName).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Only the response's file value is kept, wrapped in a FileReference.
                    Resource.Success(
                        FileReference(
                            resource.data.file
                        )
                    )
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }

    /**
     * Road situations come from fetchPhotos and map one to one into RoadSituationEntity. Each id
     * is followed by its label (road, zone, walkability), with isActive and otherRoadType last.
     */
    override fun getRoadSituations(carAccidentId: Int): Flow<Resource<List<RoadSituationEntity>>> {
        return remoteDataSource.fetchPhotos(carAccidentId).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    Resource.Success(resource.data.map {
                        RoadSituationEntity(
                            it.roadSituationId,
                            it.carAccidentId,
                            it.roadTypeId,
                            it.road,
                            it.zoneTypeId,
                            it.zone,
                            it.walkabilityTypeId,
                            it.walkability,
                            it.isActive,
                            it.otherRoadType
                        )
                    })
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }

    /**
     * Passengers and pedestrians come from fetchNotifications. Each element keeps occupantId,
     * passengerId and pedestrianId side by side, with personTypeId and personType also copied.
     */
    override fun getPassengersPedestrians(carAccidentId: Int): Flow<Resource<List<PassengerPedestrianEntity>>> {
        return remoteDataSource.fetchNotifications(carAccidentId).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    Resource.Success(resource.data.map {
                        // carAccidentId and involvedVehicleId come last here, after the names,
                        // whereas the driver mapping places involvedVehicleId mid-list. Each
                        // entity's own constructor order decides where an argument goes.
                        PassengerPedestrianEntity(
                            it.accidentPersonCode,
                            it.occupantId,
                            it.passengerId,
                            it.pedestrianId,
                            it.personTypeId,
                            it.personType,
                            it.personSituationId,
                            it.personSituation,
                            it.documentTypeId,
                            it.documentType,
                            it.documentNumber,
                            it.birthDate,
                            it.initialStatusId,
                            it.initialStatus,
                            it.confirmedStatusId,
                            it.confirmedStatus,
                            it.sexTypeId,
                            it.sex,
                            it.plateInvolvedVehicle,
                            it.name,
                            it.lastName1,
                            it.lastName2,
                            it.carAccidentId,
                            it.involvedVehicleId
                        )
                    })
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }

    /**
     * Resolves coordinates to administrative areas through fetchNearby. A Success may hold several
     * places or none, each a department, province and district id paired with its name.
     */
    override fun getPlacesByLatLng(latitude: Double, longitude: Double): Flow<Resource<List<PlaceByLatLngEntity>>> {
        return remoteDataSource.fetchNearby(latitude, longitude).map { resource ->
            when (resource) {
                is Resource.Success -> {
                    Resource.Success(resource.data.map {
                        PlaceByLatLngEntity(
                            it.departmentId,
                            it.department,
                            it.provinceId,
                            it.province,
                            it.districtId,
                            it.district
                        )
                    })
                }
                is Resource.Failure -> resource
                is Resource.Loading -> resource
            }
        }
    }
}
