/*
 * Carries the values for updating one driver; the lookup ids and birthDate may be null, while the
 * name and document-number strings are never null.
 */
package app.accident.insert

/**
 * Its involvedVehicleId is sent on as carAccidentId by UpdateDriverUseCase.
 */
data class UpdateDriverParams(
    val driverId: Int,
    val accidentPersonCode: String,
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
    val ethylDosajeTypeId: Int?,
    val ethylDosajeResultId: Int?,
    val driverStatusId : Int?,
    val involvedVehicleId: Int,
    val isActive: Boolean,
    val driverSituationId: Int,
    val firmPoints: Int?

)
