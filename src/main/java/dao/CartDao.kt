/*
 * Declares cart storage: Flow reads, suspend writes, sku lookups and a default replaceAll.
 */
package dao

import app.model2.CartData
import kotlinx.coroutines.flow.Flow

interface CartDao {
    fun getActivityIds(): Flow<List<CartData>>

    fun getSelectedIds(): Flow<Int?>

    suspend fun clearCart()

    suspend fun insertItem(item: CartData)

    /** Очищает данные и вставляет переданные элементы. */
    suspend fun replaceAll(cart: List<CartData>) {
        // The clear must come first, so the stored cart ends up exactly the passed list, or empty
        // for an empty list.
        clearCart()
        insert(cart)
    }

    suspend fun insert(items: List<CartData>)

    suspend fun countItems(skuId: Int): Int?

    suspend fun updateItem(skuId: Int): CartData

    suspend fun deleteItem(skuId: Int)
}
