/*
 * Wraps an upload as a multipart form part under the field "file", and turns the server's JSON
 * "file" field back into an MtcFile.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.MtcFile
import com.google.gson.annotations.SerializedName
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.InputStream

class MtcFileRemote {

    data class Request(
        val fileName: String,
        val file: InputStream
    ) {
        /**
         * Built when Request is constructed: the whole stream is read into a byte array, so it is
         * used up once and the file sits in memory.
         */
        val filePart = MultipartBody.Part.createFormData(
            "file",
            fileName,
            file.readBytes().toRequestBody(imageMediaType.toMediaTypeOrNull())
        )
    }

    data class Response(
        @SerializedName("file")
        val fileName: String?
    ) {
        fun toDataModel(): MtcFile {
            // A missing or null "file" field becomes an empty name instead of null.
            return MtcFile(fileName ?: "")
        }
    }

    companion object {
        private const val imageMediaType = "image/*"
    }
}
