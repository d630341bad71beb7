package app.mtc.driver

/**
 * quantity is stored apart from carAccidents, so nothing here keeps it equal to the list size.
 */
data class MtcMapCarAccident(
    val quantity: Int,
    val carAccidents: List<MtcMapCarAccidentFeature>,
    val totals: List<MtcMapTotal>,
) {
    data class MtcMapTotal(
        val totalAccidents: Int,
        val totalDeceased: Int,
        val totalInjured: Int
    )

    data class MtcMapCarAccidentFeature(
        val latitude: String,
        val longitude: String,
        val accidentId: Int,
        val color: String,
        val isToday: Boolean,
    )
}
