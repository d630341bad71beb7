/*
 * Carries a name and two last-name strings as one value.
 */
package app.accident.edition

data class ReniecCitizenView(
    val name: String,
    val lastName1: String,
    val lastName2: String
)
