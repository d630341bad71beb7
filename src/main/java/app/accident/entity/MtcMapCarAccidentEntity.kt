package app.accident.entity

/**
 * quantity is stored on its own, not derived from carAccidents.size, so the two can differ.
 */
data class MtcMapCarAccidentEntity(
    val quantity: Int,
    val carAccidents: List<MtcMapCarAccidentFeatureEntity>,
    val totals: List<MtcMapTotalEntity>,
) {

    /**
     * Coordinates are Strings and must be parsed before numeric use.
     */
    data class MtcMapCarAccidentFeatureEntity(
        val latitude: String,
        val longitude: String,
        val accidentId: Int,
        val color: String,
        val isToday: Boolean,
    )
    data class MtcMapTotalEntity(
        val totalAccidents: Int,
        val totalDeceased: Int,
        val totalInjured: Int,
    )
}
