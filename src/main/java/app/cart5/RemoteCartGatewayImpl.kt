/*
 * Implements the remote cart gateway with ProductApi calls, turning responses into items with
 * toSkuFromResponse and items into requests with toCartRequest.
 */
package app.cart5

import api.ProductApi
import app.cart.model2.CartItem
import app.mapping.toCartRequest
import app.mapping.toSkuFromResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.mivevik.api.model.FullSkuCartResponse
import ru.mivevik.api.model.SkuCartRequest
import ru.mivevik.api.model.SkuIdSet

class RemoteCartGatewayImpl(
    private val api: ProductApi,
) : RemoteCartGateway {
    /**
     * Cold flow: each collection makes one getCart call, emits a single list, then completes.
     */
    override fun getCart(): Flow<List<CartItem>> = flow {
        emit(api.getCart().map(FullSkuCartResponse::toSkuFromResponse))
    }
    
    override suspend fun addItemToCart(skuId: Int, amount: Int): CartItem {
        val response = api.addToCart(addToCart = SkuCartRequest(skuId = skuId, amount = amount, emptyList()))
        
        // A null payload throws IllegalStateException; otherwise the first entry with a matching
        // skuId is returned, and NoSuchElementException is thrown if none matches.
        return (response.payload ?: error("Failed to add item (skuId: $skuId) to cart"))
            .first(predicate = { it.skuId == skuId })
            .toSkuFromResponse()
    }
    
    override suspend fun deleteItem(sku: CartItem) {
        api.removeFromCart(removeFromCart = sku.toCartRequest())
    }
    
    override suspend fun replaceCart(items: List<CartItem>) {
        api.addSetToCart(setRequest = SkuIdSet(cartItems = items.map(CartItem::toCartRequest)))
    }
}
