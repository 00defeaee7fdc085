package app.language.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The language the user chose, kept by the back end. */
interface LocaleApi {
    @GET("user/locale")
    suspend fun getLocale(): String

    @POST("user/locale")
    suspend fun updateLocale(@Query("locale") locale: String)
}
