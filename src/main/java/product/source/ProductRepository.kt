package product.source

import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.domain.product.ProductId
import ru.mivevik.domain.product.ProductIdSet

/**
 * getProduct and getProductDetails return null when nothing is found, so callers must handle that.
 */
interface ProductRepository {
    suspend fun getProduct(
        productId: ProductId
    ): Product?
    suspend fun getSmallItemCards(): List<ItemCardSmall>
    suspend fun getProducts(productIdSet: ProductIdSet): List<Product>
    suspend fun getProductDetails(productId: ProductId): ProductDetails?
}
