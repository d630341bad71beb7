/*
 * Map data: a quantity, the accident points and their totals; nothing here ties quantity to the
 * size of carAccidents.
 */
package app.mtc.driver

data class MapCarAccident(
    val quantity: Int,
    val carAccidents: List<MapCarAccidentFeature>,
    val totals: List<MapTotal>,
) {
    data class MapTotal(
        val totalAccidents: Int,
        val totalDeceased: Int,
        val totalInjured: Int
    )

    /**
     * latitude and longitude are strings and must be parsed before numeric use.
     */
    data class MapCarAccidentFeature(
        val latitude: String,
        val longitude: String,
        val accidentId: Int,
        val color: String,
        val isToday: Boolean,
    )
}
