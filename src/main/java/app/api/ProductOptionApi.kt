/*
 * Declares a Retrofit endpoint that loads the product option templates for one SKU, with each
 * optionIds value sent as a repeated query parameter.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.mivevik.utils.payload.EnvelopedPayload
import uz.uzum.feature.installment.promo.popup.data.model.ProductOptionTemplateDto

interface ProductOptionApi {

    @GET("product/option")
    @EnvelopedPayload
    suspend fun fetchProductOptions(
        @Query("optionIds") optionIds: List<Long>,
        @Query("skuId") skuId: Long,
    ): List<ProductOptionTemplateDto>
}
