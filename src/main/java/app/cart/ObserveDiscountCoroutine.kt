package app.cart

import uz.uzum.app.R
import util.collectFlow

internal class ObserveDiscountCoroutine(private val fragment: CartFragment) {
    suspend fun run() {
        fragment.viewModel.run {
            cartPriceFlow.collectFlow { discount ->
                fragment.binding.cartLayout.apply {
                    // Zero or negative clears the text, so a saving from an earlier emission is
                    // not left showing.
                    if(discount > 0) {
                        this.discount.text =
                            fragment.getString(
                                R.string.saving_with_rubles_string,
                                fragment.formatPrice(discount)
                            )
                    } else
                        this.discount.text = ""

                }
            }
        }
    }
}
