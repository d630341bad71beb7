/*
 * Driver form dropdown sources, with every list nullable and null by default, so any subset can be
 * set.
 */
package app.accident.roadsituation.dropdowns

data class DriverDropDownsView(
  val sexTypes: List<Any>? = null,
  val licenseStatuses: List<Any>? = null,
  val ethylDosajes: List<Any>? = null,
  val ethylDosajeResults: List<Any>? = null,
  val driverStatuses: List<Any>? = null,
  val driverTypes: List<Any>? = null,
  val confirmedStatuses: List<Any>? = null,
  val driverSituations: List<Any>? = null,
  val documentTypes: List<Any>? = null
)
