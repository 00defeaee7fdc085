/*
 * Contract for reading the cart amount stored for one sku.
 */
package app.cart7

interface GetCartAmountForSku {
    suspend operator fun invoke(itemSkuId: Int): Int
}
