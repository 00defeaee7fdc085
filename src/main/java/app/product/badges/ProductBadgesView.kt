package app.product.badges

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.ui.status.ProductBadgesComponent
import app.ui.status.StatusAction
import app.ui.status.StatusSection
import kotlinx.coroutines.flow.Flow

class ProductBadgesView(
    private val viewModel: ProductBadgesViewModel
) : ProductBadgesComponent {

    @Composable
    override fun render(modifier: Modifier) {
        // Reads state inside composition, so badge updates recompose this section.
        StatusSection(
            state = viewModel.state.value,
            eventHandler = viewModel::onEvent,
            modifier = modifier
        )
    }

    /**
     * Null is forwarded as is and clears every badge.
     */
    override fun updateData(data: ProductBadgesData?) {
        viewModel.onEvent(
            PriveTraEvent.UpdateData(data)
        )
    }

    /**
     * All states wrap one channel, so each click reaches only one collector.
     */
    override fun events(): Flow<StatusAction> = viewModel.state.value.priveTraClicked
}
