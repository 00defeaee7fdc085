/*
 * Turns return-card events into click signals. The init block collects eventsFlow through
 * ReturnEventCollector, which sends true into returnEvents, and content() wraps that channel in
 * the view state.
 */
package app.productreturn

import androidx.compose.runtime.Composable
import ae.h0_2
import app.screen.viewmodel.CompositionViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ProductReturnViewModel(
  dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<ProductReturnViewState, ProductReturnEvent>(dependencies) {

  /**
   * Created with no capacity, so it is a rendezvous channel: each send suspends the collector
   * until something receives the value.
   */
  val returnEvents = Channel<Boolean>()

  init {
    scope.launch {
      eventsFlow.collect(ReturnEventCollector(this@ProductReturnViewModel))
    }
  }

  @Composable
  override fun content(): ProductReturnViewState =
    ProductReturnViewState(returnProductClicked = h0_2.N(returnEvents))
}
