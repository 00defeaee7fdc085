/*
 * Refetches the city list through the view model with force set to true.
 */
package app.checkout3

class UpdateCitiesCoroutine(private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() {
        viewModel.fetchCities(force = true)
    }
}
