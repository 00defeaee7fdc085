/*
 * Adapts the hinter view model to HinterContract. Content renders the model's current view state
 * and passes the model's onEvent as the UI callback. updateData sends new data in as an UpdateData
 * event instead of setting state directly.
 */
package ui.hinter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import product.hinter.ProductHinterData
import ui.hinter.contract.HinterContract

internal class ProductHinterView(
    private val viewModel: ProductHinterViewModel
) : HinterContract {

    @Composable
    override fun Content(modifier: Modifier) {
        ProductHinterContent(
            state = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
            modifier = modifier
        )
    }

    override fun updateData(data: ProductHinterData?) {
        viewModel.onEvent(HinterEvent.UpdateData(data))
    }
}
