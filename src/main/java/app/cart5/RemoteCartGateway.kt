package app.cart5

import app.cart.model2.CartItem
import kotlinx.coroutines.flow.Flow

/**
 * Server-side cart; addItemToCart returns the item as the server reports it.
 */
interface RemoteCartGateway {
    /** Получить последнюю версию Интернет-корзины. */
    fun getCart(): Flow<List<CartItem>>
    
    /** Добавить SKU в корзину и вернуть добавленный. */
    suspend fun addItemToCart(skuId: Int, amount: Int): CartItem
    
    /** Удалить SKU из Интернет-корзины. */
    suspend fun deleteItem(sku: CartItem)
    
    /** Заменить всю Интернет-корзину на новые данные. */
    suspend fun replaceCart(items: List<CartItem>)
}
