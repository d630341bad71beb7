/*
 * Holds one driver of an accident: person and document data, licence, penalty, ethyl dosage,
 * status and situation, each catalogue value as an id plus its description. toDriverView turns
 * driverId into a string and drops the ethyl dosage values and every catalogue id except
 * involvedVehicleId.
 */
package app.accident.entity

data class DriverEntity(
    val driverId: Int,
    val accidentPersonCode : String,
    val driverTypeId: Int,
    val driverType: String,
    val documentTypeId: Int,
    val documentType: String,
    val driverDocumentNumber: String,
    val birthday: String,
    val sexTypeId: Int,
    val sex: String,
    val driverName: String,
    val driverLastName1: String,
    val driverLastName2: String,
    val licenseStatusId: Int,
    val licenseStatus: String,
    val hasPenalty: Boolean,
    val penaltyDescription: String,
    val ethylDosageTypeId: Int,
    val ethylDosageType: String,
    val ethylDosageResultId: Int,
    val ethylDosageResult: String,
    val involvedVehicleId: Int,
    val involvedVehiclePlate: String,
    val driverStatusId: Int,
    val driverStatus: String,
    val driverSituationId: Int,
    val driverSituation: String,
    val firmPoints: String,
)
