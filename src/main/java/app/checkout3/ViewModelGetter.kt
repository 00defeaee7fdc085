package app.checkout3

class ViewModelGetter(private val fragment: CheckoutFragment) : () -> Any {
    /**
     * Reads the view model value on every call, not once at construction.
     */
    override fun invoke(): Any {
        return fragment.viewModel.provideValue()
    }
}
