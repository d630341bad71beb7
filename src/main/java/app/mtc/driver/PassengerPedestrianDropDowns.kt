package app.mtc.driver

/**
 * Each list holds typeId and description pairs; sexTypes uses the top-level SexType rather than
 * a nested class.
 */
data class PassengerPedestrianDropDowns(
    val sexTypes: List<SexType>,
    val personSituations: List<PersonSituation>,
    val personTypes: List<PersonType>,
    val initialStatuses: List<InitialStatus>,
    val confirmedStatuses: List<MtcConfirmedStatus>,
    val documentTypes: List<MtcDocumentType>,
) {
    data class PersonSituation(
        val personSituationId: Int,
        val description: String,
    )

    data class PersonType(
        val personTypeId: Int,
        val description: String,
    )

    data class InitialStatus(
        val initialStatusId: Int,
        val description: String,
    )
}
