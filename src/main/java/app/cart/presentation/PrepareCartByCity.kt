/*
 * Reads the stored city id from preferences, using 1 when none is stored, and emits the delivery
 * gateway's result for that city into the collector.
 */
package app.cart.presentation

import kotlinx.coroutines.flow.FlowCollector

class PrepareCartByCity(private val viewModel: CartNewViewModel) {
    suspend fun run(flow: FlowCollector<Any?>) {
        val cityId = (viewModel.analytics.preferences().getInt(
            "city_id",
            1
        ))
        flow.emit(viewModel.deliveryInteractor.gateway.fetchByCity(cityId = cityId))
    }
}
