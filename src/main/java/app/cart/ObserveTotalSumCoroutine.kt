/*
 * Collects the price to pay and writes the same formatted value into the footer total and two
 * summary rows, and the raw value into the header.
 */
package app.cart

import uz.uzum.app.R
import util.collectFlow

internal class ObserveTotalSumCoroutine(private val fragment: CartFragment) {
    suspend fun run() {
        fragment.viewModel.priceToPay.collectFlow { minimalDeliveryPrice ->
            fragment.binding.cartWith.apply {
                footerTotal.text =
                    fragment.getString(R.string.price_with_currency, CartFragment.formatPrice(minimalDeliveryPrice))
                // headerPrice takes the number itself, unlike the text fields, which get the
                // string built with the currency format.
                headerPrice.productsTotalPrice = minimalDeliveryPrice
                itemsAmountValue.text = fragment.getString(
                    R.string.price_with_currency,
                    CartFragment.formatPrice(minimalDeliveryPrice)
                )
                // itemsAmountValue and totalValue get identical text, so they always match the
                // footer total.
                totalValue.text = fragment.getString(
                    R.string.price_with_currency,
                    CartFragment.formatPrice(minimalDeliveryPrice)
                )
            }
        }
    }
}
