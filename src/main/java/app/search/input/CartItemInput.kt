/*
 * Pairs an item amount with a SKU id as one immutable cart entry value.
 */
package app.search.input

data class CartItemInput(
    val amount: Int,
    val skuId: Int,
)
