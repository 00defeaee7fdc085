/*
 * Retrofit service that posts one image part and one tags part as a multipart request to the
 * relative path upload.
 */
package app.mediapicker.api

import retrofit2.Response
import ru.mivevik.mediapicker.data.LouisUploadResponse
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import okhttp3.MultipartBody

interface MediaUploadApi {

    @Multipart
    @POST("upload")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
        @Part tags: MultipartBody.Part,
    ): Response<LouisUploadResponse>
}
