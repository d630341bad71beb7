/*
 * Pairs a document-type id with its text description.
 */
package app.mtc.driver

data class MtcDocumentType(val documentTypeId: Int, val description: String)
