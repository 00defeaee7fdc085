/*
 * Retrofit definitions for fetching the nav-bar and banner entry points by optional coordinates
 * and for posting an interaction.
 */
package app.dratanex.entrypoint

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.mivevik.utils.payload.EnvelopedPayload
import uz.uzum.feature.dratanex.api.model.BannerEntryPointModel
import uz.uzum.feature.dratanex.api.model.NavBarEntryPointModel

interface EntryPointApi {

    /**
     * The query keys are lat and lon even though the parameter is named lng; Retrofit leaves a
     * null coordinate out of the URL.
     */
    @EnvelopedPayload
    @GET("dratanex/entry-point/nav-bar")
    suspend fun getNavBarEntryPoint(
        @Query("lat") lat: Double?,
        @Query("lon") lng: Double?
    ): NavBarEntryPointModel

    @EnvelopedPayload
    @GET("dratanex/entry-point/banner")
    suspend fun getBannerEntryPoint(
        @Query("lat") lat: Double?,
        @Query("lon") lng: Double?
    ): BannerEntryPointModel

    /**
     * Sends no body and returns nothing, and unlike the two GETs it is not marked
     * EnvelopedPayload.
     */
    @POST("dratanex/entry-point/interaction")
    suspend fun postInteraction()

}
