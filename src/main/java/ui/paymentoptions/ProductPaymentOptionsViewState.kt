/*
 * Holds the installment payment option to show, or null when there is none.
 */
package ui.paymentoptions

import payment.option.ProductSkuPaymentOption

internal data class ProductPaymentOptionsViewState(
    val installment: ProductSkuPaymentOption?,
)
