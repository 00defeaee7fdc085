/*
 * Retrofit endpoints for popups, keyed by install id. A GET reads the active popup's id, and a
 * POST that carries only query parameters and no body fetches a popup by its id.
 */
package api

import ru.mivevik.data.models.popup.PopupIdModel
import ru.mivevik.data.models.popup.PopupModel

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PopupApi {

    @GET("/api/popup/active")
    suspend fun getActivePopup(@Query("installId") installId: String): PopupIdModel

    @POST("/api/popup/show")
    suspend fun showPopup(
        @Query("installId") installId: String,
        @Query("popupId") popupId: String
    ): PopupModel
}
