package app.checkout3

class ExtractedValueListener(private val fragment: CheckoutFragment) : jn.a_2.a_3 {
    override fun a(extractedValue: String, formattedValue: String, hasComplete: Boolean) {
        with(fragment) {
            // The phone is stored even while incomplete, unlike the value kept below.
            val newState = viewModel.state.copy(phone = extractedValue)
            viewModel.updateState { newState }

            // The value is kept only once the mask is fully filled
            inputCardCvc = if (hasComplete) extractedValue else null
        }
    }
}
