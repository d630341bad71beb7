/*
 * One person in an accident, held as id and text pairs such as personTypeId with personType, plus
 * names, document and vehicle fields.
 */
package app.mtc.driver

/**
 * All fields are non-null; birthDate is a plain String, so its format depends on whoever fills it.
 */
data class PassengerPedestrian(
    val accidentPersonCode: String,
    val occupantId: Int,
    val passengerId: Int,
    val pedestrianId: Int,
    val personTypeId: Int,
    val personType: String,
    val personSituationId: Int,
    val personSituation: String,
    val documentTypeId: Int,
    val documentType: String,
    val documentNumber: String,
    val birthDate: String,
    val initialStatusId: Int,
    val initialStatus: String,
    val confirmedStatusId: Int,
    val confirmedStatus: String,
    val sexTypeId: Int,
    val sex: String,
    val plateInvolvedVehicle: String,
    val name: String,
    val lastName1: String,
    val lastName2: String,
    val carAccidentId: Int,
    val involvedVehicleId: Int,
)
