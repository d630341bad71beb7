/*
 * Dropdown sources for the involved vehicle form; each list defaults to null, so callers set only
 * the lists they have.
 */
package app.accident.roadsituation.dropdowns

data class InvolvedVehicleDropDownsView(
  val vehicleTypes: List<Any>? = null,
  val soatStatuses: List<Any>? = null,
  val citvStatuses: List<Any>? = null,
  val transportModes: List<Any>? = null,
  val modeStatuses: List<Any>? = null,
  val vehicleSituations: List<Any>? = null,
  val circulationCards: List<Any>? = null,
  val insuranceCompanies: List<Any>? = null
)
