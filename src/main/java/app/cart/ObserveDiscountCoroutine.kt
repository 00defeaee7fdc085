/*
 * Collects the view model's discount flow and shows it as a savings label in the cart view,
 * formatted with CartFragment.formatPrice.
 */
package app.cart

import uz.uzum.app.R
import util.collectFlow

internal class ObserveDiscountCoroutine(private val fragment: CartFragment) {
    suspend fun run() {
        fragment.viewModel.run {
            discount.collectFlow { discount ->
                fragment.binding.cartWith.apply {
                    // A zero or negative discount clears the label instead of showing a saving of
                    // 0.
                    if(discount > 0) {
                        // this. is needed because a bare discount here resolves to the lambda's
                        // number, not the view.
                        this.discount.text =
                            fragment.getString(
                                R.string.saving_with_rubles_string,
                                CartFragment.formatPrice(discount)
                            )
                    } else
                        this.discount.text = ""

                }
            }
        }
    }
}
