package app.cart5

import app.cart.model2.CartItem

/**
 * Database-backed cart storage; every lookup and deletion is keyed by skuId.
 */
interface LocalCartGateway {
    /** Флоу локальной корзины (из БД). */
    fun getCart(): CartFlow
    
    /** Получить количество локального дубля SKU. */
    suspend fun getItemAmount(skuId: Int): Int
    
    /** Получить SKU-дубль по skuId. */
    suspend fun getItemBySkuId(skuId: Int): CartItem
    
    /** Сохранить SKU в БД. */
    suspend fun updateItem(sku: CartItem)
    
    /** Заменить все данные в БД на новый список скю. */
    suspend fun replaceCart(items: List<CartItem>)
    
    /** Удалить SKU из БД. */
    suspend fun deleteItem(sku: CartItem)
}
