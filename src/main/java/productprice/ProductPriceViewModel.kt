/*
 * Keeps the latest price data and placeholder flag as Compose state, filled by collecting the
 * events flow, and builds the formatted view state from them on each content call. Because content
 * reads these states, later updates cause recomposition.
 */
package productprice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.screen.viewmodel.CompositionViewModel
import app.dimens.DimensionUtil
import format.formatPrice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import product.price.ReviewsEvent

internal class ProductPriceViewModel(dependencies: CompositionViewModel.Dependencies) : CompositionViewModel<ProductPriceViewState?, PriceUpdate?>(dependencies) {
    private val priceData: MutableState<ReviewsEvent?> = mutableStateOf(null)
    private val placeholder: MutableState<Boolean> = mutableStateOf(false)

    init {
        scope.launch {
            eventsFlow.collect(object : FlowCollector<PriceUpdate?> {
                override suspend fun emit(value: PriceUpdate?) {
                    // Only UpdateData changes state; null or other events are ignored.
                    if (value is PriceUpdate.UpdateData) {
                        priceData.value = value.data
                        placeholder.value = value.isPlaceholder
                    }
                }
            })
        }
    }

    @Composable
    override fun content(): ProductPriceViewState {
        val price = getPrice()
        // With no price data the sell price is an empty string, and below, the full price is empty
        // and the discount is 0.
        val sellPrice = if (price == null) "" else formatPrice(
            price.sellPrice)
        val fullPrice = price?.fullPrice
        // The full price is only shown when it differs from the sell price
        val fullPriceFormatted =
            if (fullPrice == price?.sellPrice || fullPrice == null) "" else formatPrice(
                fullPrice)
        val isPlaceholder = placeholder.value
        // For a sell price of 80 and a full price of 100, this passes (1 - 0.8) * 100 = 20.0 to
        // roundPercent; equal prices pass 0.0.
        val discountPercent = if (price?.fullPrice == null) 0 else DimensionUtil.roundPercent(
            (1 - price!!.sellPrice.toDouble() / price.fullPrice!!) * 100)
        return ProductPriceViewState(
            isLoading = isPlaceholder,
            sellPrice = sellPrice,
            fullPrice = fullPriceFormatted,
            discountPercent = discountPercent
        )
    }

    fun getPrice(): ReviewsEvent? {
        return priceData.value
    }
}
