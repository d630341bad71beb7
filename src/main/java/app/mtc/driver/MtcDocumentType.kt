package app.mtc.driver

/**
 * Equality and hashCode use both typeId and description, not typeId alone.
 */
data class MtcDocumentType(val typeId: Int, val description: String)
