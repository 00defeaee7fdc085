/*
 * Exposes the return card as a ProductReturnComponent. The card's events go to the view model's
 * onEvent, and the click flow is read back from the view model's current state.
 */
package app.productreturn

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productreturn.api.ProductReturnComponent
import app.returncard.ReturnCard
import kotlinx.coroutines.flow.Flow

class ProductReturnViewHost(
  private val viewModel: ProductReturnViewModel,
) : ProductReturnComponent {
  @Composable
  override fun Content(modifier: Modifier) {
    ReturnCard(
      modifier = modifier,
      onEvent = viewModel::onEvent,
    )
  }

  /**
   * Reads viewState.value at call time, so it returns the flow held by whichever state is current
   * then.
   */
  override fun getReturnProductClicked(): Flow<Boolean> =
    viewModel.viewState.value.returnProductClicked
}
