/*
 * Collects the count of items to buy and writes it, pluralized, into two labels of the cart view:
 * the footer and the summary row, which gets a trailing colon.
 */
package app.cart

import uz.uzum.app.R
import util.collectFlow

internal class ObserveTotalAmountCoroutine(private val fragment: CartFragment) {
    suspend fun run() {
        fragment.viewModel.itemsToBuyCount.collectFlow { itemsAmount ->
            fragment.binding.cartWith.apply {
                // The count is passed twice, once to choose the plural form and once as the format
                // argument, so 3 picks the form for three and inserts 3.
                footerItemsAmount.text = fragment.resources.getQuantityString(
                    R.plurals.items_plural,
                    itemsAmount,
                    itemsAmount
                )

                // this. selects the view, since a bare itemsAmount is the lambda's count.
                this.itemsAmount.text = (
                    fragment.resources.getQuantityString(
                        R.plurals.items_plural,
                        itemsAmount,
                        itemsAmount
                    ) + ":"
                )
            }
        }
    }
}
