/*
 * Groups the option lists for the driver fields into one immutable value. Six nested classes each
 * pair an integer id with a description, and data-class equality compares the lists element by
 * element.
 */
package app.mtc.driver

/**
 * Lists are read-only; nothing here removes duplicate ids or requires a list to be non-empty.
 */
data class MtcDriverDropDowns(
    val sexTypes: List<SexType>,
    val licenseStatuses: List<MtcLicenseStatus>,
    val ethylDosajes: List<MtcEthylDosaje>,
    val ethylDosajeResults: List<MtcEthylDosajeResult>,
    val driverStatuses: List<MtcDriverStatus>,
    val driverTypes: List<MtcDriverType>,
    val confirmedStatuses: List<MtcConfirmedStatus>,
    val driverSituations: List<MtcDriverSituation>,
    val documentTypes: List<MtcDocumentType>
) {
    data class MtcLicenseStatus(
        val licenseStatusId: Int,
        val description: String
    )

    data class MtcEthylDosaje(
            val ethylDosajeTypeId: Int,
            val description: String
    )

    data class MtcEthylDosajeResult(
            val ethylDosajeResultId: Int,
            val description: String
    )

    data class MtcDriverStatus(
            val driverStatusId: Int,
            val description: String
    )

    data class MtcDriverType(
            val driverTypeId: Int,
            val description: String
    )

    data class MtcDriverSituation(
            val driverSituationId: Int,
            val description: String
    )

}
