/*
 * Holds one passenger, pedestrian or occupant, with separate ids for each role, catalogue values
 * as id and description, and the linked vehicle. toPassengerPedestrianView passes all fields
 * positionally in this declaration order, so the view's constructor must match it.
 */
package app.accident.entity

data class PassengerPedestrianEntity(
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
