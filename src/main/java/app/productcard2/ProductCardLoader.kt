package app.productcard2

import app.checkout.CharacteristicSelector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import logging.Logger
import viewmodel.launchInViewModelScope
import ru.mivevik.domain.product.ProductCardResponse

object ProductCardLoader {

    suspend fun load(vm: ProductCardViewModel, productId: Int) {
        // The stored delivery row for this product is removed before the fetch, even if the fetch
        // then fails.
        vm.database.deliveryDao().deleteById(productId)
        // Cancellation is rethrown so the coroutine can stop instead of reporting a failure
        val result: Result<ProductCardResponse> = try {
            Result.success(vm.productGateway.getProductCard(productId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        result.onSuccess { response ->
            response.payload?.data?.let { data ->
                vm.productData = data
                vm.loadCartSkus()
                // A null skuList is treated as an empty list.
                val skuList = data.skuList.orEmpty()
                vm.skuHandler = CharacteristicSelector(data.characteristics.orEmpty(), skuList)
                vm.promotion = response.payload?.promotion
                if (skuList.isNotEmpty()) {
                    // Seeds sellPrice from the first sku, then the loop below lowers it. For prices
                    // 120.7 and 99.6, the seed is 120 because toInt truncates, and 99.6 then
                    // becomes 100.
                    vm.sellPrice = skuList[0].purchasePrice.toInt()
                }
                vm.isEco = data.isEco == true
                data.seller?.let {
                    vm.launchInViewModelScope {
                        OfficialSellerExperimentJob(vm, it)()
                    }
                }
                vm.launchInViewModelScope {
                    CheckPromoInstallmentJob(vm)
                }
                vm.isDataLoaded = true

                vm.productData!!.skuList?.forEach { sku ->
                    if (vm.sellPrice > sku.purchasePrice) {
                        vm.sellPrice = sku.purchasePrice.roundToInt()
                    }
                }
            }
            // Sent even when payload or data is null, and then it carries whatever cardData
            // already held.
            vm.eventChannel.send(ProductCardEvent.ProductLoaded(vm.productData))
            vm.sendProductViewEvent()
        }.onFailure { throwable ->
            Logger.error(Exception("GetProductCard exception: ", throwable))
            // The error is followed by ProductLoaded(null), so listeners still get a load result.
            vm.eventChannel.send(ProductCardEvent.Error("444 || Network error"))
            vm.eventChannel.send(ProductCardEvent.ProductLoaded(null))
        }
        // Runs after both success and failure.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.setupViewedProducts()
            // The card's own product joins the viewed ones after they are read, so its own row leaves it out.
            InsertLookedDataCoroutine(vm)()
        }
    }
}
