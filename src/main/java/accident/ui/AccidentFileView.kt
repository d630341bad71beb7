/*
 * Carries an opened image stream and its file name from the photo picker or camera to the view
 * model, with equality, hashing and text rendering written out by hand.
 */
package accident.ui

import java.io.InputStream

class AccidentFileView(fileStream: InputStream?, fileName: String) {
	val fileName: String
	val fileStream: InputStream?

	init {
		this.fileStream = fileStream
		this.fileName = fileName
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AccidentFileView) return false
		return fileStream == other.fileStream && fileName == other.fileName
	}

	/**
	 * A null stream hashes as 0, so only the name counts then.
	 */
	override fun hashCode(): Int = 31 * (fileStream?.hashCode() ?: 0) + fileName.hashCode()

	override fun toString(): String = buildString {
		append("AccidentFileView(fileStream=").append(fileStream)
		append(", fileName=").append(fileName).append(")")
	}
}
