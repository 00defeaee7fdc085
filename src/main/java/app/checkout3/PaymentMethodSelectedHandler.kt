/*
 * Used as a callback with the chosen payment method and a go-to-success flag: starts payment
 * processing with that method's type and flag, then resets the fragment's payment buttons.
 */
package app.checkout3

import payment.options.PaymentMethod

class PaymentMethodSelectedHandler(
                private val fragment: CheckoutFragment,
            ) : (PaymentMethod, Boolean) -> Unit {
                override fun invoke(selectedPaymentMethod: PaymentMethod, shouldGoToSuccess: Boolean) {
                    val f = fragment
                    f.viewModel.launchPaymentProcessing(
                        shouldGoToSuccess,
                        selectedPaymentMethod.type,
                    )
                    f.resetPaymentButtons()
                }
            }
