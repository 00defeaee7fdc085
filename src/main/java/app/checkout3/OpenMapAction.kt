package app.checkout3

class OpenMapAction(
                private val fragment: CheckoutFragment,
            ) : () -> Unit {
                override fun invoke() {
                    // Used as a callback: marks the open-map section as shown in the view model.
                    fragment.viewModel.onChangeViewIsShown(true, CheckoutSection.OPEN_MAP)
                }
            }
