package app.mtc.driver

/**
 * Holds the option lists for each vehicle dropdown, pairing a numeric typeId with its display
 * description.
 */
data class MtcVehicleInvolvedDropDowns(
    val vehicleTypes: List<MtcVehicleType>,
    val soatStatuses: List<MtcSoatStatus>,
    val citvStatuses: List<MtcCitvStatus>,
    val transportModes: List<MtcTransportMode>,
    val modeStatuses: List<MtcModeStatus>,
    val vehicleSituations: List<MtcVehicleSituation>,
    val circulationCards: List<MtcCirculationCard>,
    val insuranceCompanies: List<MtcInsuranceCompany>
) {
    /**
     * The eight nested types share one shape yet stay distinct, so a list for one dropdown cannot
     * be passed where another is expected.
     */
    data class MtcVehicleType(
        val typeId: Int,
        val description: String
    )

    data class MtcSoatStatus(
        val typeId: Int,
        val description: String
    )

    data class MtcCitvStatus(
        val typeId: Int,
        val description: String
    )

    data class MtcTransportMode(
        val typeId: Int,
        val description: String
    )

    data class MtcModeStatus(
        val typeId: Int,
        val description: String
    )

    data class MtcVehicleSituation(
        val typeId: Int,
        val description: String
    )

    data class MtcCirculationCard(
        val typeId: Int,
        val description: String
    )

    data class MtcInsuranceCompany(
        val typeId: Int,
        val description: String
    )
}
