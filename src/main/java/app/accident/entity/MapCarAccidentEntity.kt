/*
 * Holds the map's accidents with their count and totals rows. toView keeps only the first totals
 * row, or zeros when the list is empty.
 */
package app.accident.entity

data class MapCarAccidentEntity(
    val quantity: Int,
    val carAccidents: List<MapCarAccidentFeatureEntity>,
    val totals: List<MapTotalEntity>,
) {

    data class MapCarAccidentFeatureEntity(
        val latitude: String,
        val longitude: String,
        val accidentId: Int,
        val color: String,
        val isToday: Boolean,
    )
    data class MapTotalEntity(
        val totalAccidents: Int,
        val totalDeceased: Int,
        val totalInjured: Int,
    )
}
