/*
 * Reacts to each cities state. Done with a non-empty list hides progress, sets hasPhone, rechecks
 * validity and gives the city spinner a touch listener holding those cities; Done with a null or
 * empty list changes nothing. Error hides progress and shows its message, and Empty shows
 * progress.
 */
package app.checkout3

import app.base2.BaseFragment.Companion.showMessage

class CheckoutStateHandler(
    private val fragment: CheckoutFragment
) : (CitiesState) -> Unit {

    override fun invoke(state: CitiesState) {
        return with(fragment) {
            when {
                state is CitiesState.Done -> {
                    val cities = state.citiesList
                    if (cities.isNullOrEmpty().not()) {
                        setProgressVisible(false)
                        buttonController.hasPhone = true
                        buttonController.updateValidity()
                        binding.citySpinner.setOnTouchListener(
                            DeliveryCityTouchListener(
                                fragment,
                                cities.orEmpty()
                            )
                        )
                    }
                }
                state is CitiesState.Error -> {
                    setProgressVisible(false)
                    showMessage(fragment, state.message)
                }
                state == CitiesState.Empty -> {
                    setProgressVisible(true)
                }
            }
        }
    }
}
