/*
 * Passenger and pedestrian dropdown sources, all optional lists defaulting to null.
 */
package app.accident.roadsituation.dropdowns

data class PassengerPedestrianDropDownsView(
  val sexTypes: List<Any>? = null,
  val personSituations: List<Any>? = null,
  val personTypes: List<Any>? = null,
  val initialStatuses: List<Any>? = null,
  val confirmedStatuses: List<Any>? = null,
  val documentTypes: List<Any>? = null
)
