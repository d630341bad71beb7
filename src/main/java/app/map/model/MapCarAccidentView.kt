/*
 * Groups accident map features with an overall quantity and totals of deceased and injured.
 */
package app.map.model

data class MapCarAccidentView(
        val quantity: Int,
        val carAccidents: List<MapCarAccidentFeatureView>,
        val totals: MapTotalView
) {
    /**
     * accidentDetail is a var that starts null, so a detail can be attached after the feature is
     * built.
     */
    data class MapCarAccidentFeatureView constructor(
            val latitude: String,
            val longitude: String,
            val accidentId: Int,
            val color: String,
            val isToday: Boolean,
            var accidentDetail: MapCarAccidentDetailView? = null
        )

    data class MapTotalView(
        val quantity: Int,
        val deceased: Int,
        val injured: Int
    )
}
