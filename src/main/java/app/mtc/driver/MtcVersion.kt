package app.mtc.driver

/**
 * Only version is non-null; code, message and idVersion may be absent.
 */
data class MtcVersion(
    val code: String?,
    val message: String?,
    val idVersion: String?,
    val version: String
)
