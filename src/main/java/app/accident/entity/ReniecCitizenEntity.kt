/*
 * Holds a citizen's names, civil status, address and photo string.
 */
package app.accident.entity

data class ReniecCitizenEntity(
    val name: String, val lastName1: String,
    val lastName2: String, val civilStatus: String,
    val address: String, val photo: String
)
