/*
 * Holds the shop data for a product page and turns it into a view state for composition. Every
 * event, including data updates sent through dispatch, is collected from eventsFlow in a coroutine
 * started at construction. UpdateData replaces the held data, which content reads on each
 * composition. Link and add-to-cart events read that same data and do nothing until it holds the
 * fields they need.
 */
package productshop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.auth.bridge.ChatWithSellerNavigator
import app.auth.bridge.ProductScreenNavigator
import app.auth.bridge.ShopAction
import app.callbacks.BooleanCallback
import app.screen.viewmodel.CompositionViewModel
import events.sendWithSetup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import product.shop.ProductShopData
import productshop.api.Container
import widgetevent.SendProductEvent
import widgetevent.WidgetEvent
import kotlin.math.roundToInt

internal class ProductShopViewModel(
    private val navigator: ShopAction,
    private val cartInteractor: ChatWithSellerNavigator,
    private val screenNavigator: ProductScreenNavigator,
    private val authUseCase: BooleanCallback,
    private val chatAnalytics: WidgetEvent,
    private val args: Container.Params,
    dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<ProductShopViewState, ProductShopEvent>(dependencies) {

    /**
     * Starts null, so content shows zeros and an empty name until an UpdateData arrives; as
     * Compose state, each write makes content recompose.
     */
    private val shopData = mutableStateOf<ProductShopData?>(null)

    init {
        scope.launch {
            eventsFlow.collect(EventCollector())
        }
    }

    private inner class EventCollector : FlowCollector<ProductShopEvent> {
        override suspend fun emit(value: ProductShopEvent) {
            when (value) {

                is ProductShopEvent.UpdateData -> {
                    shopData.value = value.data
                }

                is ProductShopEvent.OpenLinkEvent -> {
                    // With no data yet or no url, the event is ignored.
                    getShopData()?.url?.let { url ->
                        navigator.openShop(url)
                    }
                }

                is ProductShopEvent.AddToCartEvent -> {
                    val shopId = getShopData()?.id
                    val sellerId = getShopData()?.sellerId
                    val productInfo = getShopData()?.productInfo
                    // All three must be present; otherwise the event is dropped without tracking.
                    if (shopId != null && sellerId != null && productInfo != null) {
                        // The analytics event is sent before the callback check, so it fires
                        // whether the chat or the other screen opens.
                        chatAnalytics.tracker.sendWithSetup(SendProductEvent(args.productId, sellerId))
                        if (authUseCase.invoke()) {
                            cartInteractor.openChat(shopId, sellerId, args.productId, productInfo)
                        } else {
                            screenNavigator.openScreen(null, false, false, true)
                        }
                    }
                }
            }
        }
    }

    private fun getShopData() = shopData.value

    @Composable
    override fun content(): ProductShopViewState {
        return ProductShopViewState(
            id = getShopData()?.id ?: 0,
            avatar = getShopData()?.avatar,
            name = getShopData()?.name ?: "",
            // rounded to one decimal place
            rating = getShopData()?.rating?.let { (it * 10.0).roundToInt() / 10.0 } ?: 0.0,
            reviewsAmount = getShopData()?.reviewsAmount ?: 0,
        )
    }
}
