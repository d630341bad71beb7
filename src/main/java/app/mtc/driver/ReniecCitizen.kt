/*
 * Names, civil status, address and photo of one person, all strings.
 */
package app.mtc.driver

data class ReniecCitizen(
    val name: String,
    val lastName1: String,
    val lastName2: String,
    val civilStatus: String,
    val address: String,
    val photo: String,
)
