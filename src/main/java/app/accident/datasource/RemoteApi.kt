/*
 * Declares the remote contract for traffic-accident data, where each operation takes its fields as
 * plain parameters and reports its outcome as a Flow of Resource. Write-style operations emit a
 * Resource<Int>, while lookups emit either one model or a list of models from app.mtc.driver. The
 * interface holds no state and sets no order of calls. Nullable parameters mark the only fields a
 * caller may leave out, and every other argument must be supplied.
 */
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

    /**
     * Every one of the seven parameters is non-null, so each value, including the isActive flag,
     * must be given, and the result arrives as an Int wrapped in Resource.
     */
    fun uploadRecord(
        genderId: Int,
        roleId: Int,
        typeId: Int,
        name: String,
        documentTypeId: Int,
        createdBy: Int,
        isActive: Boolean
    ): Flow<Resource<Int>>

    /**
     * Only email and phone may be null here. The dates and user references travel as Strings, and
     * the single match arrives as a MapCarAccident rather than a list.
     */
    fun getMapAccidents(
        docNum: String,
        name: String,
        docTypeId: Int,
        lastName: String,
        email: String?,
        phone: String?,
        isActive: Boolean,
        address: String,
        pwd: String,
        dateCreated: String,
        genderId: Int,
        createdBy: String,
        updatedBy: String
    ): Flow<Resource<MapCarAccident>>

    /**
     * Takes two Int identifiers, a String key with an Int value, and a roleId, and emits an Int
     * result; none of the arguments is optional.
     */
    fun insertRoadSituation(
        personId: Int,
        childId: Int,
        key: String,
        value: Int,
        roleId: Int
    ): Flow<Resource<Int>>

    /**
     * The lookup is keyed by a single Int, and it emits one MapCarAccidentDetail rather than a
     * collection.
     */
    fun getAccidentDetail(
        password: Int
    ): Flow<Resource<MapCarAccidentDetail>>

    /**
     * Of the seventeen filters, only lastName, documentNumber, sortBy and sortDir may be null. Age
     * bounds are Ints, date bounds are Strings, and isActive is an Int here, unlike the Boolean
     * flags used elsewhere.
     */
    fun searchRecords(
        name: String,
        secondName: String,
        lastName: String?,
        documentNumber: String?,
        roleId: Int,
        plate: String,
        sex: Int,
        ageFrom: Int,
        ageTo: Int,
        documentTypeId: Int,
        departmentId: Int,
        dateFrom: String,
        dateTo: String,
        address: String,
        isActive: Int,
        sortBy: String?,
        sortDir: String?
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

    /**
     * The id, documentTypeId, countryId, status, createdBy and updatedBy parameters are nullable.
     * The names, documentNumber and userId are required.
     */
    fun insertPassengerPedestrian(
        id: Int?,
        personId: Int,
        documentTypeId: Int?,
        countryId: Int?,
        firstName: String,
        secondName: String,
        documentNumber: String,
        lastName: String,
        status: Int?,
        createdBy: String?,
        updatedBy: Int?,
        userId: Int
    ): Flow<Resource<Int>>

    /**
     * Coordinates are passed as Doubles, and department, province and district ids as Strings,
     * while countryId is an Int. Any implementation must take care not to mix these types up.
     */
    fun updateAccident(
        userId: Int,
        firstName: String,
        secondName: String,
        lastName: String,
        secondLastName: String,
        documentTypeId: Int,
        documentNumber: String,
        address: String,
        latitude: Double,
        longitude: Double,
        departmentId: String,
        provinceId: String,
        districtId: String,
        countryId: Int,
        email: String,
        phone: String,
        header: String,
        isVerified: Boolean,
        createdBy: Int
    ): Flow<Resource<Int>>

    /**
     * Keyed by the same carAccidentId as fetchHistory and fetchNotifications, but each of these
     * emits a different list element type.
     */
    fun fetchPhotos(
        carAccidentId: Int
    ): Flow<Resource<List<RoadSituation>>>

    fun fetchHistory(
        carAccidentId: Int
    ): Flow<Resource<List<MtcDriver>>>

    /**
     * The three location ids are Ints and all are required, while updateAccident takes the same
     * kind of ids as Strings.
     */
    fun searchItems(
        departmentId: Int,
        provinceId: Int,
        districtId: Int
    ): Flow<Resource<List<InvolvedVehicle>>>

    /**
     * Obtiene los lugares cercanos a unas coordenadas.
     *
     * @param latitude Latitud del punto de consulta.
     * @param longitude Longitud del punto de consulta.
     */
    fun fetchNearby(
        latitude: Double,
        longitude: Double
    ): Flow<Resource<List<PlaceByLatLng>>>

    /**
     * Emits a list of PassengerPedestrian for the given carAccidentId.
     */
    fun fetchNotifications(
        carAccidentId: Int
    ): Flow<Resource<List<PassengerPedestrian>>>

    /**
     * Looks up one ReniecCitizen by a String documentNumber, so leading zeros in the number are
     * kept.
     */
    fun fetchProfile(
        documentNumber: String
    ): Flow<Resource<ReniecCitizen>>

    /**
     * There are seventeen parameters. Here departmentId and provinceId are Strings, countryId is a
     * nullable Int, and updatedBy and userId must be given.
     */
    fun insertDriver(
        id: Int,
        personId: Int,
        addressTypeId: Int?,
        address: String,
        number: String?,
        zone: Int?,
        reference: String,
        departmentId: String,
        provinceId: String,
        countryId: Int?,
        isVerified: Boolean,
        status: Int?,
        createdBy: Int?,
        locationTypeId: Int?,
        updatedBy: Int,
        userId: Int,
        parentId: Int?
    ): Flow<Resource<Int>>

    /**
     * Monetary amount and tax are Doubles, quantity and createdAt are Strings, and every parameter
     * is non-null.
     */
    fun submitPayment(
        cardNumber: String,
        cardHolder: String,
        method: Int,
        typeId: String,
        currency: String,
        amount: Double,
        tax: Double,
        quantity: String,
        reference: String,
        description: String,
        email: String,
        phone: String,
        createdAt: String,
        personId: Int
    ): Flow<Resource<Int>>

    /**
     * Most numeric fields are nullable Ints. The contact, name and location fields are required
     * Strings.
     */
    fun updateBooking(
        surveyId: Int,
        text: String,
        questionId: Int,
        optionId: Int,
        numberValue: Int?,
        dateValue: String,
        locationId: Int?,
        ageGroup: Int?,
        ipAddress: Int?,
        sessionId: Int?,
        rating: Int?,
        categoryId: Int?,
        timestamp: Boolean,
        email: String,
        phone: String,
        fullName: String,
        gender: String,
        departmentId: String,
        provinceId: String,
        districtId: String
    ): Flow<Resource<Int>>

    /**
     * Reported contact fields are nullable Ints, not Strings. The Boolean flags isArchived and
     * isInternal cannot be null.
     */
    fun editTransaction(
        ticketId: Int,
        title: String,
        priority: Int,
        status: Int,
        reportedBy: Int?,
        description: String,
        reportedEmail: Int?,
        reportedPhone: Int?,
        assignedTo: Int?,
        subcategory: Int?,
        category: Int?,
        severity: Int?,
        isArchived: Boolean,
        tags: String,
        resolvedAt: String,
        resolvedBy: String,
        resolution: String,
        isInternal: Boolean,
        archivedAt: String,
        archivedBy: String,
        header: String
    ): Flow<Resource<Int>>

    /**
     * Only id, severityId, comment, priorityId, location and recurrenceId may be null.
     */
    fun submitBooking(
        id: Int?,
        logNumber: String,
        ipAddressId: Int,
        logTypeId: Int,
        createdBy: Int,
        serviceId: Int,
        statusId: Int,
        severityId: Int?,
        createdAt: String,
        comment: String?,
        priorityId: Int?,
        method: String,
        source: String,
        actions: String,
        location: Int?,
        recurrenceId: Int?,
        isInternal: Boolean
    ): Flow<Resource<Int>>

    /**
     * The amount is a nullable Int, not a Double as in submitPayment, and both dates are passed as
     * Strings.
     */
    fun saveMemberDetails(
        id: Int,
        reference: String,
        transactionTypeId: Int,
        amount: Int?,
        dateTime: String,
        quantity: String?,
        taxCode: Int?,
        description: String,
        createdAt: String,
        updatedAt: String,
        checksum: Int?,
        isActive: Boolean,
        locationId: Int?,
        statusId: Int?,
        typeId: Int?,
        userId: Int,
        isClosed: Boolean,
        createdBy: Int,
        updatedBy: Int?
    ): Flow<Resource<Int>>
}
