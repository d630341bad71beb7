package app.ui.helpers

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object FileUtils {
    /**
     * Get a file name from a Uri. For content Uris the display name is queried;
     * otherwise, or when no display name is found, the part of the Uri path
     * after the last '/' is returned.
     *
     * @param context The context.
     * @param uri The Uri to query.
     */
    fun getFileName(
        context: Context,
        uri: Uri
    ): String? {
        var fileName: String? = null
        // Only content Uris are queried; other schemes go straight to the path.
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameColumnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    fileName = cursor.getString(nameColumnIndex)
                }
            }
        }
        // Also covers a query that returned null, no rows or a null name.
        if (fileName == null) {
            var path = uri.path
            path?.let { p ->
                val cutAt = p.lastIndexOf('/')
                // For "/storage/doc.pdf" the last '/' gives "doc.pdf".
                if (cutAt != -1) {
                    path = p.substring(cutAt + 1)
                }
            }
            // Null when the Uri has no path.
            fileName = path
        }
        return fileName
    }

    /**
     * Case-sensitive: "photo.png" matches, "photo.PNG" does not; a name without a dot is compared
     * whole.
     */
    fun String.hasImageExtension(): Boolean {
        val extension = split(".")
        try {
            return if (listOf("jpg", "jpeg", "png").isNotEmpty()) listOf("jpg", "jpeg", "png")
                .contains(extension.last()) else false
        } catch (e: Exception) {
            return false
        }
    }
}
