package app.cart

import app.cart.model2.CartItem
import app.cart.usecases.GetDeliveryPriceUseCase
import app.cart.usecases.GetSelectedItemsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import offer.badge.OfferBadgeStyle
import ru.mivevik.api.model.CartPromotion
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.feature.order.data.model.Order
import ru.mivevik.feature.order.data.model.OrderItem

class CartViewModel(
    private val getSelectedItemsUseCase: GetSelectedItemsUseCase,
    private val getDeliveryPriceUseCase: GetDeliveryPriceUseCase,
) {

    /**
     * Отдаёт состояние ошибки для товаров «Покупается с» и логирует её
     */
    private suspend fun <T> FlowCollector<Loadable<T>>.onBoughtWithGoodsError(throwable: Throwable) {
        // Subscribers get the Failure state before the error is logged. The throwable is wrapped
        // in a new Exception for logging.
        emit(Loadable.Failure())
        Logger.logException(Exception(throwable))
    }

    private fun onCalculatedCartError(throwable: Throwable) {
        Logger.logError(throwable, "Failed calculate price of goods in cart")
    }

    private class DeliveryDateFlow(
        private val source: Flow<List<CartItem>>,
        private val viewModel: CartViewModel,
    ) : Flow<Long> {
        override suspend fun collect(collector: FlowCollector<Long>) {
            source.collect(DeliveryDateFlowCollector(collector, viewModel))
        }

        private class DeliveryDateFlowCollector(
            private val collector: FlowCollector<Long>,
            private val viewModel: CartViewModel,
        ) : FlowCollector<List<CartItem>> {
            override suspend fun emit(value: List<CartItem>) {
                val useCase = viewModel.getDeliveryPriceUseCase
                // An empty list throws out of collect and ends the whole delivery date flow, so
                // callers must filter empty lists upstream or catch the error.
                if (value.isEmpty()) {
                    throw Exception("Can't get delivery date for empty list ot items")
                }
                // Only sku, amount, price, available amount and product id come from the cart
                // item. The id is 0 and the remaining fields are empty or null.
                val orderItems = value.map { item ->
                    OrderItem(
                        0L,
                        item.skuId,
                        item.amount,
                        item.price,
                        item.amountAvailable,
                        "",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        item.productId,
                        ArrayList(),
                        false,
                    )
                }
                // Falls back to city 1 when no city id is stored.
                val cityId = useCase.preferences.sharedPreferences.getInt("city_id", 1)
                // Дата доставки считается для курьерской доставки в текущий город
                val delivery = DeliveryDto(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    cityId,
                    null,
                    null,
                    null,
                    "COURIER",
                    null,
                    null,
                    null,
                )
                val order = Order(null, orderItems, delivery, false, "", null)
                // Makes one suspending repository request for each emitted list, so the next list
                // waits until this date has arrived.
                collector.emit(useCase.deliveryRepository.getDeliveryDate(order))
            }
        }
    }

    private class DeliveryDateStateFlow(
        private val source: Flow<Long>,
    ) : Flow<Loadable<Long>> {
        override suspend fun collect(collector: FlowCollector<Loadable<Long>>) {
            source.collect(DeliveryDateStateFlowCollector(collector))
        }

        private class DeliveryDateStateFlowCollector(
            private val collector: FlowCollector<Loadable<Long>>,
        ) : FlowCollector<Long> {
            override suspend fun emit(value: Long) {
                // Every value becomes Success here, so this stream never emits a loading or
                // failure state itself.
                collector.emit(Loadable.Success(value))
            }
        }
    }

    private class CartItemsFlow(
        private val source: Flow<Set<CartItem>>,
    ) : Flow<List<CartItem>> {
        override suspend fun collect(collector: FlowCollector<List<CartItem>>) {
            source.collect(CartItemsFlowCollector(collector))
        }

        private class CartItemsFlowCollector(
            private val collector: FlowCollector<List<CartItem>>,
        ) : FlowCollector<Set<CartItem>> {
            override suspend fun emit(value: Set<CartItem>) {
                // The list follows the set's iteration order.
                collector.emit(value.toList())
            }
        }
    }

    private class AvailableItemsFlow(
        private val source: Flow<List<CartItem>>,
    ) : Flow<List<CartItem>> {
        override suspend fun collect(collector: FlowCollector<List<CartItem>>) {
            source.collect(AvailableItemsFlowCollector(collector))
        }

        private class AvailableItemsFlowCollector(
            private val collector: FlowCollector<List<CartItem>>,
        ) : FlowCollector<List<CartItem>> {
            override suspend fun emit(value: List<CartItem>) {
                collector.emit(
                    value.filter {
                        // Keeps an item only when stock is positive and covers the requested
                        // amount. Amount 2 with 1 available is dropped, and so is anything with 0
                        // available.
                        it.amount <= it.amountAvailable && it.amountAvailable > 0
                    },
                )
            }
        }
    }

    private class CartItemSelectionCombiner : (Set<CartItem>, List<CartItem>) ->
        OfferBadgeStyle {

        override fun invoke(selected: Set<CartItem>, available: List<CartItem>):
            OfferBadgeStyle = when (selected.size) {
            0 -> OfferBadgeStyle.NoBadgeStyle
            // Both sizes are compared after the zero case, so an empty selection gets no badge
            // even when nothing is available. Only counts are matched: 3 selected of 3 available
            // gives ResourceBadgeStyle(3), while 2 of 3 gives ColorBadgeStyle(2).
            available.size -> OfferBadgeStyle.ResourceBadgeStyle(selected.size)
            else -> OfferBadgeStyle.ColorBadgeStyle(selected.size)
        }
    }

    private object SetEquality : (Set<*>, Set<*>) -> Boolean {
        /**
         * Sets count as equal when they hold equal elements, in any order.
         */
        override fun invoke(old: Set<*>, new: Set<*>): Boolean = old == new
    }

    private class PromotionFlow(
        private val source: Flow<Double>,
        private val viewModel: CartViewModel,
    ) : Flow<CartPromotion> {
        override suspend fun collect(collector: FlowCollector<CartPromotion>) {
            source.collect(PromotionFlowCollector(collector, viewModel))
        }

        private class PromotionFlowCollector(
            private val collector: FlowCollector<CartPromotion>,
            private val viewModel: CartViewModel,
        ) : FlowCollector<Double> {
            /**
             * The promotion is looked up again for every emitted amount, with no caching.
             */
            override suspend fun emit(value: Double) {
                collector.emit(
                    viewModel.getSelectedItemsUseCase.getPromotion(value),
                )
            }
        }
    }

    private class PromotionStateFlow(
        private val source: Flow<CartPromotion>,
    ) : Flow<Loadable<CartPromotion>> {
        override suspend fun collect(collector: FlowCollector<Loadable<CartPromotion>>) {
            source.collect(PromotionStateFlowCollector(collector))
        }

        private class PromotionStateFlowCollector(
            private val collector: FlowCollector<Loadable<CartPromotion>>,
        ) : FlowCollector<CartPromotion> {
            override suspend fun emit(value: CartPromotion) {
                collector.emit(Loadable.Success(value))
            }
        }
    }

    private object BooleanEquality : (Boolean, Boolean) -> Boolean {
        override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 == p2
    }
}
