package app.mediapicker.api

import app.retrofit.coroutines.z_2
import ru.mivevik.mediapicker.data.LouisUploadResponse
import sv.l_2
import sv.o_2
import sv.q_2
import okhttp3.MultipartBody

interface MediaUploadApi {

    /**
     * Both parts go to the relative path upload in one suspending request.
     */
    @l_2
    @o_2("upload")
    suspend fun uploadImage(
        @q_2 image: MultipartBody.Part,
        @q_2 tags: MultipartBody.Part,
    ): z_2<LouisUploadResponse>
}
