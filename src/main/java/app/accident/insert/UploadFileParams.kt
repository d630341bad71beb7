/*
 * Pairs an InputStream with its name; equality compares the stream by reference.
 */
package app.accident.insert

import java.io.InputStream

data class UploadFileParams(
    val file: InputStream,
    val fileName: String
)
