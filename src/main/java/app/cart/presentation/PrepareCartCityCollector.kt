/*
 * Reads the saved city id, defaulting to 1 when none is stored, and emits that city's data from
 * the repository.
 */
package app.cart.presentation

import kotlinx.coroutines.flow.FlowCollector

class PrepareCartCityCollector(private val viewModel: CartNewViewModel) {

    suspend operator fun FlowCollector<Any?>.invoke() {
        val cityId = viewModel.sharedPrefs.preferences().getInt("city_id", 1)
        emit(viewModel.cityDataInteractor.repository.load(cityId))
}
}
