package app.checkout3

import model.city.City as City2

class SaveChosenCityAction(
    private val viewModel: CheckoutViewModel,
    private val address: City2,
) {
    /**
     * Suspends for as long as the emit to cityFlow does.
     */
    suspend fun save() {
        viewModel.cityFlow.emit(address)
    }
}
