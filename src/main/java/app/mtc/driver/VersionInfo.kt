/*
 * Version data; only version is non-null, the other fields may be null.
 */
package app.mtc.driver

data class VersionInfo(
    val code: String?,
    val message: String?,
    val id: String?,
    val version: String
)
