package app.cart

import uz.uzum.app.R
import util.collectFlow

internal class ObserveTotalSumCoroutine(private val fragment: CartFragment) {
    suspend fun run() {
        // The same minimalDeliveryPrice fills the footer, header, item amount and total.
        fragment.viewModel.minimalDeliveryPriceFlow.collectFlow { minimalDeliveryPrice ->
            fragment.binding.cartLayout.apply {
                footerTotal.text =
                    fragment.getString(R.string.price_with_currency, fragment.formatPrice(minimalDeliveryPrice))
                // The header gets the raw value, while the other fields get it formatted with
                // currency.
                headerPrice.setProductsTotalPrice(minimalDeliveryPrice)
                itemsAmountValue.text = fragment.getString(
                    R.string.price_with_currency,
                    fragment.formatPrice(minimalDeliveryPrice)
                )
                totalValue.text = fragment.getString(
                    R.string.price_with_currency,
                    fragment.formatPrice(minimalDeliveryPrice)
                )
            }
        }
    }
}
