package app.checkout3

class OpenMapAction(
                private val fragment: CheckoutFragment,
            ) : () -> Unit {
                override fun invoke() {
                    // Used as a callback. The view model's checkoutSection does the actual
                    // opening.
                    fragment.viewModel.checkoutSection(true, CheckoutSection.OPEN_MAP)
                }
            }
