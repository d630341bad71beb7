/*
 * Holds a user's id, names, police station, cellphone, profile, photo and upiat values.
 */
package app.accident.entity

data class UserEntity(
    val userId: String, val name: String,
    val lastname1: String, val lastname2: String,
    val policeStation: String, val cellphone: String,
    val profile: String, val photo: String,
    val upiat: String
)
