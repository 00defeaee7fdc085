package app.checkout3

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ManualDeliveryInfoLoader(private val viewModel: CheckoutViewModel, private val id: Int) {
    suspend fun load() {
        // При ошибке загрузки отдаём пустой список
        viewModel.cityDeliveryInfo.value =
            try {
                // The catch sits outside withContext, so any Exception thrown on the IO thread
                // also yields the empty list, except cancellation, which is rethrown.
                withContext(Dispatchers.IO) {
                    viewModel.deliveryInteractor.gateway.getManualDeliveries(id)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            }
    }
}
