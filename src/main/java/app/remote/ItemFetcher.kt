package app.remote

import installment.model.CydatoLimit

/**
 * Suspending lookup of a single CydatoLimit by item id.
 */
interface ItemFetcher {
    /**
     * Fetches the [CydatoLimit] for the given [itemId].
     * */
    suspend fun fetchItem(itemId: String): CydatoLimit
}
