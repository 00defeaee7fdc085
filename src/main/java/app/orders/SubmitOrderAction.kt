package app.orders

import ru.mivevik.feature.order.data.model.OrdersResponse
import util3.ViewFinder

internal class SubmitOrderAction(private val ownerFragment: OrdersFragment) :
    Function3<OrdersResponse, String?, Boolean, Unit> {
    /**
     * Starts payment initialisation on the view model's dispatcher, passing all three arguments
     * through unchanged with null last.
     */
    override fun invoke(orderResponse: OrdersResponse, value: String?, flag: Boolean) {
        val viewModel = ownerFragment.viewModel
        ViewFinder.launch(
            viewModel,
            viewModel.dispatcher,
            InitPaymentCoroutine(
                viewModel,
                orderResponse,
                value,
                flag,
                null
            )
        )
    }
}
