/*
 * Emits the result of formCartAction for one product, with the main page as source, into the view
 * model's eventChannel. Any other failure emits Error for that product and is logged.
 */
package app.dorrano

import cart.AddToCartResult
import com.telsatro.keanalytics.data_classes.PageType
import kotlinx.coroutines.CancellationException
import logging.Logger
import media.listener.LogUtils

class AddProductToCartAction(
    private val viewModel: DorraNoViewModel,
    private val productId: Long
) {
    suspend operator fun invoke() {
        try {
            viewModel.eventChannel.emit(
                viewModel.formCartAction.invoke(
                    productId = productId,
                    source = PageType.MAIN.value
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not reported as an Error result.
            throw e
        } catch (e: Exception) {
            viewModel.eventChannel.emit(AddToCartResult.Error(productId))
            LogUtils.error("Failed to get AddCartAction", e, Logger)
        }
    }
}
