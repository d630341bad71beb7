/*
 * Immutable value holder for an involved-vehicle insert, with equals, hashCode and copy generated
 * from all twenty fields.
 */
package app.accident.insert

data class InsertInvolvedVehicleParams(
    val carAccidentId: Int,
    val involvedVehicleCode: String,
    val vehicleSituationId: Int,
    val involvedVehicleId: Int,
    val vehicleTypeId: Int?,
    val involvedVehiclePlate: String,
    val soatStatusId: Int?,
    val insuranceCompanyId: Int?,
    val citvStatusId: Int?,
    val transportModeId: Int?,
    val transportModeStatusId: Int?,
    val circulationCardId: Int?,
    val hasSutranGps: Boolean,
    val otherVehicleType: String,
    val trailerPlate: String,
    val trailerPlate2: String,
    val otherInsuranceCompany: String,
    val brand: String,
    val model: String,
    val otherTransportMode: String
)
