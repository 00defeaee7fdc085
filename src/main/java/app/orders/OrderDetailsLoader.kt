/*
 * Launches cancelOrderById for the given order in the view model's scope, so the work follows the
 * view model's lifecycle rather than the click.
 */
package app.orders

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.mivevik.feature.order.data.model.OrderDTO

internal class OrderDetailsLoader(private val ownerFragment: OrdersFragment) :
    Function1<OrderDTO, Unit> {
    override fun invoke(orderDTO: OrderDTO) {
        val viewModel = ownerFragment.viewModel
        viewModel.viewModelScope.launch { cancelOrderById(viewModel, orderDTO) }
    }
}
