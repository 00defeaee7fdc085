package app.orders

import ru.mivevik.feature.order.data.model.OrdersResponse
import util3.ViewFinder

internal class SubmitOrderAction(private val ownerFragment: OrdersFragment) :
    Function3<OrdersResponse, String?, Boolean, Unit> {
    /**
     * Starts payment initialisation under the view model's payment exception handler, passing all
     * three arguments through unchanged.
     */
    override fun invoke(orderResponse: OrdersResponse, value: String?, flag: Boolean) {
        val viewModel = ownerFragment.viewModel
        ViewFinder.launch(
            viewModel,
            viewModel.exceptionHandler
        ) {
            InitPaymentCoroutine(
                viewModel,
                orderResponse,
                value,
                flag
            )()
        }
    }
}
