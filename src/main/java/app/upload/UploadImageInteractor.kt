/*
 * Uploads one image file with a tags string as a multipart request and returns the payload wrapped
 * in a Result. The work runs on the IO dispatcher inside runCatching, so a failed request, a null
 * body or payload, or the UploadImageException built from the error body all come back as a
 * failure instead of being thrown.
 */
package app.upload

import app.mediapicker.api.MediaUploadApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nn.c0_2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.mivevik.mediapicker.data.LouisUploadResponse
import ru.mivevik.mediapicker.data.LouisUploadResponsePayload
import ru.mivevik.mediapicker.interactor.UploadImageException

class UploadImageInteractor(
    private val api: MediaUploadApi,
    private val moshi: c0_2,
) {

    suspend fun uploadImage(image: File, tags: String): Result<LouisUploadResponsePayload> = runCatching<LouisUploadResponsePayload> {
        withContext(Dispatchers.IO) {
            val partOf: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file",
                image.name,
                image.asRequestBody("image/*".toMediaType())
            )
            // Tags are sent as a UTF-8 form part with no file name and no media type, covering the
            // full byte range.
            val bytes8 = tags.toByteArray(Charsets.UTF_8)
            val response = api.uploadImage(
                partOf,
                MultipartBody.Part.createFormData("tags", null, bytes8.toRequestBody(
                    null,
                    0,
                    bytes8.size
                ))
            )
            if (response.isSuccessful) {
                response.body()!!.payload!!
            } else {
                // The error body is parsed to carry the server's message into the exception
                val adapter = moshi.a(LouisUploadResponse::class.java)
                val string: String? = response.errorBody()?.string()
                // A missing error body falls back to empty text and any parse failure yields null,
                // so the thrown exception may carry a null error.
                val errorResponse: LouisUploadResponse? = runCatching { adapter.fromJson(string ?: "") }.getOrNull()
                throw UploadImageException(errorResponse?.error)
            }
        }
    }
}
