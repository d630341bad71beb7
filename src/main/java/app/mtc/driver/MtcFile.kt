/*
 * Wraps a single file value as a string in a data class.
 */
package app.mtc.driver

data class MtcFile(
    val file: String
)
