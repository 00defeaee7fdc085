/*
 * Renders the checkout payment options as the content of a BottomSheetHost, building a new
 * CheckoutScreenContent2 from the same fragment and options on each composition.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import sheet.BottomSheetHost
import payment.options.PaymentOptions

class CheckoutScreenContentWrapper(
    private val fragment: CheckoutFragment,
    private val options: PaymentOptions,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        BottomSheetHost(
            content = CheckoutScreenContent2(
                fragment = fragment,
                options = options,
            )
        )
    }
}
