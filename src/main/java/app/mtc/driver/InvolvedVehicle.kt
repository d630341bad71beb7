/*
 * One vehicle involved in an accident, held mostly as pairs of a numeric id and its text, such as
 * vehicleTypeId with vehicleType.
 */
package app.mtc.driver

/**
 * All 28 fields are non-null and have no defaults, so every value must be supplied; data-class
 * equality compares them all.
 */
data class InvolvedVehicle(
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
		val carAccidentId: Int,
		val involvedVehicleCode: String,
		val otherVehicleType: String,
		val otherCompanyInsurance: String,
		val truckPlate2: String,
		val brand: String,
		val model: String,
		val otherTransportMode: String,
)
