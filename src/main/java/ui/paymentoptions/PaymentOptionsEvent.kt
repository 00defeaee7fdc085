/*
 * Inputs to the payment options view model: Reload opens installments, UpdateData replaces the
 * data.
 */
package ui.paymentoptions

import product.payment.ProductPaymentOptionsData

internal sealed interface PaymentOptionsEvent {
    object Reload : PaymentOptionsEvent
    data class UpdateData(val data: ProductPaymentOptionsData?) : PaymentOptionsEvent
}
