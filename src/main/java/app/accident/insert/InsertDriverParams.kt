/*
 * Holds one driver's values for an insert as an immutable data class.
 */
package app.accident.insert

/**
 * Only the two ethylDosaje fields default to null and may be left out; the other nullable fields,
 * such as birthDate and firmPoints, must still be passed, even as null.
 */
data class InsertDriverParams(
        val driverId: Int,
        val driverTypeId: Int,
        val documentTypeId: Int?,
        val documentNumber: String,
        val birthDate: String?,
        val sexTypeId: Int?,
        val names: String,
        val lastName1: String,
        val lastName2: String,
        val licenseStatusId: Int?,
        val hasPenalty: Boolean,
        val ethylDosajeTypeId: Int? = null,
        val ethylDosajeResultId: Int? = null,
        val driverStatusId: Int?,
        val involvedVehicleId: Int,
        val driverSituationId: Int,
        val firmPoints: Int?
)
