/*
 * Groups the values for updating one involved vehicle, holding both carAccidentId and
 * involvedVehicleId as non-null ints.
 */
package app.accident.insert

/**
 * Lookup ids are nullable, while free-text fields such as otherVehicleType, trailerPlate2 and
 * otherInsuranceCompany are non-null strings.
 */
data class UpdateInvolvedVehicleParams(
    val carAccidentId: Int,
    val involvedVehicleCode: String,
    val vehicleSituationId: Int,
    val involvedVehicleId: Int,
    val vehicleTypeId: Int?,
    val involvedVehiclePlate: String,
    val soatStatusId : Int?,
    val insuranceCompanyId : Int?,
    val citvStatusId : Int?,
    val transportModeId : Int?,
    val transportModeStatusId : Int?,
    val circulationCardId : Int?,
    val hasSutranGps : Boolean,
    val otherVehicleType: String,
    val trailerPlate : String,
    val trailerPlate2 : String,
    val otherInsuranceCompany: String,
    val isActive: Boolean,
val brand :String,
val model : String,
val otherTransportMode: String


)
