package app.accident.entity

/**
 * Differs from the nested MtcCarAccidentEntity.MtcFileEntity and holds only one string.
 */
data class MtcFileEntity(val file: String)
