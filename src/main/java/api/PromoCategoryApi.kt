/*
 * Retrofit endpoint that loads promo categories from a path relative to the base URL.
 */
package api

import ru.mivevik.data.models.settings.promocategories.PromoCategoryResponseModel

import retrofit2.http.GET

interface PromoCategoryApi {

    @GET("main/promo-categories/")
    suspend fun getPromoCategories(): PromoCategoryResponseModel
}
