/*
 * Holds one user's record as an immutable value type with generated equality and copy.
 */
package app.mtc.driver

/**
 * Optional fields default to an empty string but also accept null, so readers must handle both.
 */
data class MtcUser(
    val userId: String,
    val user: String? = "",
    val name: String,
    val lastName: String,
    val lastName2: String? = "",
    val policeStation: String? = "",
    val profile: String,
    val photo: String? = "",
    val cellphone: String? = "",
    val upiat: String? = ""
)
