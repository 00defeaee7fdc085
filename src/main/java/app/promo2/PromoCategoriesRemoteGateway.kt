/*
 * Contract for fetching the list of promo categories in a suspending call.
 */
package app.promo2

import ru.mivevik.data.models.settings.promocategories.PromoCategoryModel

interface PromoCategoriesRemoteGateway {
    suspend fun getPromoCategories(): List<PromoCategoryModel>
}
