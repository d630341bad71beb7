/*
 * Pairs a confirmed-status id with its text description.
 */
package app.mtc.driver

data class MtcConfirmedStatus(val confirmedStatusId: Int, val description: String)
