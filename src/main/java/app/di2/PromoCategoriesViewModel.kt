package app.di2

import app.loader.CategoriesLoader
import app.promo2.PromoCategoriesRemoteGateway
import search.suggestion.TitledDeepLink

/**
 * The catalog's promo roots: each promo category from the gateway becomes a titled deep link.
 */
class PromoCategoriesViewModel(
    private val gateway: PromoCategoriesRemoteGateway,
) : CategoriesLoader {

    override suspend fun load(): List<TitledDeepLink> =
        gateway.getPromoCategories().map { TitledDeepLink(it.id, it.title, it.subtitle, null, it.deepLink) }
}
