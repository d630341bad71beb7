package app.accident.entity

/**
 * Differs from the nested CarAccidentEntity.CarAccidentFile and holds only one string.
 */
data class FileReference(val fileName: String)
