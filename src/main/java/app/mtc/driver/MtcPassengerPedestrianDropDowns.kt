package app.mtc.driver

/**
 * Each list holds typeId and description pairs; sexTypes uses the top-level MtcSexType rather than
 * a nested class.
 */
data class MtcPassengerPedestrianDropDowns(
    val sexTypes: List<MtcSexType>,
    val personSituations: List<MtcPersonSituation>,
    val personTypes: List<MtcPersonType>,
    val initialStatuses: List<MtcInitialStatus>,
    val confirmedStatuses: List<MtcConfirmedStatus>,
    val documentTypes: List<MtcDocumentType>,
) {
    data class MtcPersonSituation(
        val typeId: Int,
        val description: String,
    )

    data class MtcPersonType(
        val typeId: Int,
        val description: String,
    )

    data class MtcInitialStatus(
        val typeId: Int,
        val description: String,
    )
}
