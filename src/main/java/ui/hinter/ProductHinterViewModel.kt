/*
 * Holds the latest hinter product data and turns it into the view state. The hint is visible only
 * when the gender hint flag is enabled and data is present. Events collected in init do one of two
 * things. UpdateData replaces the data. Idle, when data exists, sends a click event, logs the hint
 * opening and hands the product to the SKU selection listener.
 */
package ui.hinter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.experiment.base.DependencyContainer
import app.hints.GenderHintFlag
import app.screen.viewmodel.CompositionViewModel
import analytics.AnalyticsDependencies
import analytics.ProductClickEvent
import events.sendWithSetup
import kotlinx.coroutines.launch
import productsku.callback.SkuSelectionListener
import product.hinter.ProductHinterData
import ui.hinter.contract.HinterContract

internal class ProductHinterViewModel(
    ctx: DependencyContainer,
    private val router: SkuSelectionListener,
    private val analytics: AnalyticsDependencies,
    private val args: HinterContract.Args,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<ProductHinterViewState, HinterEvent>(dependencies) {

    /**
     * Compose state, so content() re-reads it after UpdateData sets it; null until the first
     * update, or again after an update carrying null.
     */
    private val productState = mutableStateOf<ProductHinterData?>(null)
    /**
     * Read once at construction; later changes to the flag do not change visibility.
     */
    private val isAvailable = ctx.isEnabled(GenderHintFlag())

    init {
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    is HinterEvent.UpdateData -> productState.value = event.data
                    // Does nothing while no data has arrived, so no analytics are sent and no
                    // selection happens.
                    HinterEvent.Idle -> {
                        getProductState()?.let { data ->
                            analytics.tracker.sendWithSetup(
                                setup = ProductClickEvent(args.productId)
                            )
                            analytics.logger.logGiftHintOpen()
                            router.onSelect(
                                skuId = args.productId,
                                imageUrl = data.productPhoto ?: "",
                                title = data.productTitle ?: "",
                                characteristics = data.seltaTo,
                                sizes = data.variants,
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun content(): ProductHinterViewState {
        val data = getProductState()
        return ProductHinterViewState(
            isVisible = isAvailable && data != null,
            icon = data?.icon ?: "",
            buttonText = data?.buttonText ?: "",
            buttonTextColor = data?.buttonTextColor ?: "",
            buttonColor1 = data?.buttonColor1 ?: "",
            buttonColor2 = data?.buttonColor2 ?: "",
            backgroundColor = data?.backgroundColor ?: "",
        )
    }

    private fun getProductState() = productState.value
}
