/*
 * Adapts FavoritesApi to ProductRepository by forwarding each call to one API method. The mapping
 * follows behaviour, not names: getProduct removes a product, getProductDetails adds one, and
 * getProducts adds a set.
 */
package app.favorites.data

import app.favorites.FavoritesApi
import product.source.ProductRepository
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.domain.product.ProductId
import ru.mivevik.domain.product.ProductIdSet

class FavoritesRemoteDelegate(private val remoteSource: FavoritesApi) : ProductRepository {
    override suspend fun getSmallItemCards(): List<ItemCardSmall?> {
        return remoteSource.getFavorites()
    }

    override suspend fun getProduct(product: ProductId) {
        remoteSource.removeProduct(product)
    }

    override suspend fun getProductDetails(product: ProductId) {
        remoteSource.addProduct(product)
    }

    override suspend fun getProducts(product: ProductIdSet) {
        remoteSource.addProductSet(product)
    }
}
