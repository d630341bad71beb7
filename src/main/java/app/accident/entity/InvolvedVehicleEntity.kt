/*
 * Holds one vehicle involved in an accident, mostly as id and description pairs, plus free-text
 * "other" fields, brand and model. toInvolvedVehicleView passes every field positionally in its
 * own order, not this declaration order, and turns vehicleInvolvedId into a string.
 */
package app.accident.entity

data class InvolvedVehicleEntity(
    val vehicleInvolvedId: Int,
    val vehiclePlate: String,
    val vehicleSituationId: Int,
    val vehicleSituation: String,
    val vehicleTypeId: Int,
    val vehicleType: String,
    val truckPlate: String,
    val soatStatusId: Int,
    val soatStatus: String,
    val citvStatusId: Int,
    val citvStatus: String,
    val insuranceCompanyId: Int,
    val insuranceCompany: String,
    val transportModeId: Int,
    val transportMode: String,
    val transportModeStatusId: Int,
    val transportModeStatus: String,
    val circulationCardId: Int,
    val circulationCard: String,
    val hasSutranGps: Boolean,
    val cardAccidentId: Int,
    val involvedVehicleCode: String,
    val otherVehicleType: String,
    val otherCompanyInsurance: String,
    val truckPlate2: String,
    val brand: String,
    val model: String,
    val otherTransportMode: String,
)
