/*
 * Sends true on the view model's returnEvents for each ReturnClicked it receives, and emit
 * suspends until that send completes.
 */
package app.productreturn

import kotlinx.coroutines.flow.FlowCollector

class ReturnEventCollector(
  private val viewModel: ProductReturnViewModel,
): FlowCollector<ProductReturnEvent> {
  override suspend fun emit(value: ProductReturnEvent) {
    when (value) {
      is ProductReturnEvent.ReturnClicked -> viewModel.returnEvents.send(true)
    }
  }
}
