package app.cart

import app.cart.interactor.GetMinimalDeliveryPrices
import app.cart.model2.CalculatedCart
import app.cart.model2.CartItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import units.Dimension
import app.cart.Maybe

/**
 * Mapper for calculating item count
 */
class ItemCountFlow(
    private val source: Flow<List<CartItem>>
) : Flow<Int>{

    override suspend fun collect(collector: FlowCollector<Int>) = source.collect{
        collector.emit(it.sumOf { noti-> noti.amount })
    }
}

/**
 * Mapper for calculating item total price
 */
class TotalPriceFlow(private val source: Flow<List<CartItem>>) : Flow<Double>{

    override suspend fun collect(collector: FlowCollector<Double>) = source.collect{
        // fullPrice is multiplied by amount, so it is a per-unit price. Example: 2.5 × 4 gives
        // 10.0. An empty cart gives 0.0.
        collector.emit(it.sumOf { noti-> noti.fullPrice * noti.amount })
    }
}

/**
 * Mapper for calculating summary amount
 */
class SummaryAmountFlow(private val source: Flow<CalculatedCart>) : Flow<Double>{

    override suspend fun collect(collector: FlowCollector<Double>) = source.collect{
        collector.emit(it.cartFullPrice)
    }
}

/**
 * Flow that limits the amount of each item to the available amount
 */
class ClampedItemsFlow(private val source: Flow<List<CartItem>>) : Flow<List<CartItem>>{

    /**
     * Example: amount 5, available 3 becomes 3. Items are capped, never removed, so an unavailable
     * item stays with amount 0.
     */
    override suspend fun collect(collector: FlowCollector<List<CartItem>>) = source.collect{ noti->
        collector.emit(noti.map { if (it.amount > it.amountAvailable) it.copy(amount = it.amountAvailable) else it })
    }
}

/**
 * Flow that keeps only items whose isOversize flag is set
 */
class SelectedItemsFlow(private val source: Flow<List<CartItem>>) : Flow<List<CartItem>>{

    override suspend fun collect(collector: FlowCollector<List<CartItem>>) = source.collect{ noti->
        collector.emit(noti.filter { it.isOversize })
    }
}

/**
 * Flow that picks items whose amount exceeds the available amount or that are not available at all
 */
class InvalidItemsFlow(private val source: Flow<List<CartItem>>) : Flow<List<CartItem>>{

    /**
     * An item with amountAvailable 0 counts as invalid even when its amount is 0. Example: amount
     * 5, available 3 is invalid.
     */
    override suspend fun collect(collector: FlowCollector<List<CartItem>>) = source.collect{ noti->
        collector.emit(noti.filterNot { it.amount <= it.amountAvailable && it.amountAvailable != 0})
    }
}

/**
 * Calculates the amount of the discount to be applied
 */
class DiscountCalculator{

    /**
     * @param subTotalAmount total amount
     * @param discountAmount amount of the discount
     * @return subtracts the discountAmount from the subTotalAmount and returns result
     */
    fun calculate(subTotalAmount: Double, discountAmount: Double): Double = subTotalAmount - discountAmount
}

class CheckoutButtonStateMapper{

    fun map(checkoutState: GetMinimalDeliveryPrices.Result, total: Double): Dimension = when{
        total == 0.0 -> Dimension.Wrap
        // Order matters: an empty cart (total 0.0) wraps even though it is below the minimum.
        // Example: minimum 500, total 320 gives Fixed(500).
        total < checkoutState.minimumPrice -> Dimension.Fixed(value = checkoutState.minimumPrice)
        total >= checkoutState.minimumPrice -> Dimension.Unspecified
        else -> Dimension.Wrap
    }
}

/**
 * Emits an empty value and logs the failure
 */
class DeliveryTimeErrorHandler {
    suspend fun handle(
        collector: FlowCollector<Maybe<*>>,
        cause: Throwable
    ) {
        // If emit throws, the failure is not logged.
        collector.emit(Maybe.Empty())
        Logger.e(Exception(cause))
    }
}

/**
 * Emits an empty value and logs the failure
 */
class CartPromoErrorHandler {
    suspend fun handle(
        collector: FlowCollector<Maybe<*>>,
        cause: Throwable
    ) {
        collector.emit(Maybe.Empty())
        Logger.e(Exception(cause))
    }
}
