/*
 * Contract for changing a cart item's amount by a signed delta.
 */
package app.cart7

interface ChangeItemAmountInCart {
    suspend operator fun invoke(sellerUrl: String, itemSkuId: Int, delta: Int)
}
