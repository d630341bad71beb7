/*
 * Immutable bundle of the twelve values that InsertPassengerPedestrianUseCase passes to the
 * repository's insertAccident call.
 */
package app.accident.insert

/**
 * Only personSituationId and carAccidentId are non-null Ints, and the other ids and birthDate may
 * be null.
 */
data class InsertPassengerPedestrianParams(
    val accidentPersonTypeId: Int?,
    val personSituationId: Int,
    val involvedVehicleId: Int?,
    val documentTypeId: Int?,
    val documentNumber: String,
    val name: String,
    val lastName1: String,
    val lastName2: String,
    val initialStatusId: Int?,
    val birthDate: String?,
    val sexTypeId: Int?,
    val carAccidentId: Int
)
