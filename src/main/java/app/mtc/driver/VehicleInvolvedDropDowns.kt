/*
 * Eight option lists for an involved vehicle; every item is a typeId with its description,
 * matching the id and text pairs of InvolvedVehicle.
 */
package app.mtc.driver

data class VehicleInvolvedDropDowns(
    val vehicleTypes: List<VehicleType>,
    val soatStatuses: List<SoatStatus>,
    val citvStatuses: List<CitvStatus>,
    val transportModes: List<TransportMode>,
    val modeStatuses: List<ModeStatus>,
    val vehicleSituations: List<VehicleSituation>,
    val circulationCards: List<CirculationCard>,
    val insuranceCompanies: List<InsuranceCompany>
) {
    /**
     * The eight item classes share one shape but are distinct types, so a SoatStatus cannot stand
     * where a VehicleType is expected, and items of different classes are never equal.
     */
    data class VehicleType(
        val typeId: Int,
        val description: String
    )

    data class SoatStatus(
        val typeId: Int,
        val description: String
    )

    data class CitvStatus(
        val typeId: Int,
        val description: String
    )

    data class TransportMode(
        val typeId: Int,
        val description: String
    )

    data class ModeStatus(
        val typeId: Int,
        val description: String
    )

    data class VehicleSituation(
        val typeId: Int,
        val description: String
    )

    data class CirculationCard(
        val typeId: Int,
        val description: String
    )

    data class InsuranceCompany(
        val typeId: Int,
        val description: String
    )
}
