package app.mtc.driver

/**
 * It is declared top-level, unlike the other option classes, and
 * PassengerPedestrianDropDowns.sexTypes uses it.
 */
data class SexType(
    val id: Int,
    val description: String,
)
