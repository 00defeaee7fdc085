/*
 * Implements the local cart gateway on top of the DAO, converting items with toSkuDto on the way
 * in and toSku on the way out.
 */
package app.cart5

import app.cart.model2.CartItem
import app.mapping.toSku
import app.mapping.toSkuDto
import dao.CartDao

class LocalCartGatewayImpl(
    private val dao: CartDao,
) : LocalCartGateway {
    override fun getCart(): CartFlow = CartFlow(dao.getActivityIds())
    /**
     * A null count from the DAO is reported as zero.
     */
    override suspend fun getItemAmount(skuId: Int): Int = dao.countItems(skuId = skuId) ?: 0
    override suspend fun getItemBySkuId(skuId: Int): CartItem = dao.updateItem(skuId = skuId).toSku()
    override suspend fun updateItem(sku: CartItem) = dao.insertItem(sku.toSkuDto())
    override suspend fun replaceCart(items: List<CartItem>) = dao.replaceAll(cart = items.map(CartItem::toSkuDto))
    override suspend fun deleteItem(sku: CartItem) = dao.deleteItem(skuId = sku.skuId)
}
