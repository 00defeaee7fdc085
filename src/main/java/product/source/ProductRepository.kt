/*
 * Suspending product operations keyed by one id or by an id set; three return Unit, and only
 * getSmallItemCards returns data.
 */
package product.source

import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.domain.product.ProductId
import ru.mivevik.domain.product.ProductIdSet

interface ProductRepository {
    suspend fun getProduct(product: ProductId)
    suspend fun getSmallItemCards(): List<ItemCardSmall?>
    suspend fun getProducts(product: ProductIdSet)
    suspend fun getProductDetails(product: ProductId)
}
