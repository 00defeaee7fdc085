/*
 * Adapts ProductBadgesViewModel to ProductBadgesComponent: render draws Screen from the current
 * view state and sends its events back to the model, and updateData wraps data in an UpdateData
 * event.
 */
package app.product.badges

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.ui.status.ProductBadgesComponent
import app.ui.status.StatusAction
import privetra.ProductBadgesData
import app.ui.status.Screen
import kotlinx.coroutines.flow.Flow

class ProductBadgesView(
    private val viewModel: ProductBadgesViewModel
) : ProductBadgesComponent {

    @Composable
    override fun render(modifier: Modifier) {
        Screen(
            viewState = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
            modifier = modifier
        )
    }

    override fun updateData(data: ProductBadgesData?) {
        viewModel.onEvent(
            PriveTraEvent.UpdateData(data)
        )
    }

    /**
     * The flow is read from the view state current at call time and is not kept by this view.
     */
    override fun events(): Flow<StatusAction> = viewModel.viewState.value.priveTraClicked
}
