/*
 * Road situation dropdown sources, each one optional and defaulting to null.
 */
package app.accident.roadsituation.dropdowns

data class RoadSituationDropDownsView(
  val walkabilities: List<Any>? = null,
  val viaTypes: List<Any>? = null,
  val zoneTypes: List<Any>? = null
)
