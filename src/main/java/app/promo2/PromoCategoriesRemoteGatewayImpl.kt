/*
 * Fetches promo categories by calling the API and returning the payload of its response unchanged.
 */
package app.promo2

import api.PromoCategoryApi
import ru.mivevik.data.models.settings.promocategories.PromoCategoryModel

class PromoCategoriesRemoteGatewayImpl(
    private val api: PromoCategoryApi,
) : PromoCategoriesRemoteGateway {

    override suspend fun getPromoCategories(): List<PromoCategoryModel> =
        api.getPromoCategories().payload
}
