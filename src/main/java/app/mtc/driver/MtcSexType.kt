package app.mtc.driver

/**
 * It is declared top-level, unlike the other option classes, and
 * MtcPassengerPedestrianDropDowns.sexTypes uses it.
 */
data class MtcSexType(
    val typeId: Int,
    val description: String,
)
