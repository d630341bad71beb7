/*
 * Holds one passenger or pedestrian record, and UpdatePassengerPedestrianUseCase forwards every
 * field by name.
 */
package app.accident.insert

/**
 * personTypeId, documentTypeId, birthDate, sexTypeId, initialStatusId and involvedVehicleId may be
 * null; the other fields are required.
 */
data class UpdatePassengerPedestrianParams(
    val personTypeId: Int?,
    val accidentPersonCode: String,
    val pedestrianId: Int,
    val occupantId: Int,
    val passengerId: Int,
    val transitAccidentId: Int,
    val personSituationId: Int,
    val documentTypeId: Int?,
    val documentNumber: String,
    val birthDate: String?,
    val sexTypeId: Int?,
    val names: String,
    val lastName1: String,
    val lastName2: String,
    val initialStatusId: Int?,
    val involvedVehicleId: Int?,
    val isActive: Boolean
)
