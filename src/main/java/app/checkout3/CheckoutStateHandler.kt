package app.checkout3

class CheckoutStateHandler(
    private val fragment: CheckoutFragment
) : (CitiesState) -> Unit {

    override fun invoke(state: CitiesState) {
        return with(fragment) {
            when {
                state is CitiesState.Done -> {
                    val cities = state.cities
                    // A Done state with null or empty cities leaves the progress indicator
                    // unchanged.
                    if (cities.isNullOrEmpty().not()) {
                        setProgressVisible(false)
                        buttonController.hasPhone = true
                        buttonController.updateValidity()
                        // The spinner's touch handling is set only once a non-empty city list
                        // exists.
                        binding.deliveryDateSpinner.setOnTouchListener(
                            DeliveryCityTouchListener(
                                fragment,
                                state.cities
                            )
                        )
                    }
                }
                state is CitiesState.Error -> {
                    setProgressVisible(false)
                    showErrorDialog(message = state.message)
                }
                // Empty shows progress; Error hides it before showing the message.
                state == CitiesState.Empty -> {
                    setProgressVisible(true)
                }
            }
        }
    }
}
