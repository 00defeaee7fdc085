package installment.domain

import app.remote.ItemFetcher
import installment.model.CydatoLimit

/** The user's installment limit for a callback link (the popup asks it with the product's link). */
class DeepLinkResolver(private val fetcher: ItemFetcher) {
    suspend fun resolve(link: String): CydatoLimit = fetcher.fetchItem(link)
}
