/*
 * Reads the stored count for a sku from the cart DAO and returns 0 when storage gives null.
 */
package app.cart7

import dao.CartDao

class GetCartAmountForSkuImpl(
    private val cartStorage: CartDao
): GetCartAmountForSku {
    override suspend fun invoke(itemSkuId: Int): Int {
        return cartStorage.countItems(itemSkuId) ?: 0
    }
}
