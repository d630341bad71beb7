/*
 * Short detail of one map accident; date and time are separate strings.
 */
package app.mtc.driver

data class MapCarAccidentDetail(
		val carAccidentId: Int,
		val carAccidentExternalCode: String,
		val accidentType: String,
		val factDetail: String,
		val registrationDate: String,
		val registrationTime: String,
)
