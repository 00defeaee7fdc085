/*
 * Holds the orders screen state, which is a cached paging flow of payment blocks. It also exposes
 * shared flows for item clicks, payment errors, message string ids and refresh signals. The
 * mutable flows are internal so that helpers in this package, such as PaymentErrorCoroutine, can
 * emit into them, while the UI collects the read-only views. Coroutine failures reach
 * exceptionHandler, which turns them into a payment_failed message event.
 */
package app.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.mivevik.feature.order.data.model.OrderItem
import kotlinx.coroutines.channels.BufferOverflow
import app.auth.bridge.ProductNavigator
import app.navigation3.AppRouter
import app.resources.ResourceStrings
import order.OrderApiHolder
import app.items.ItemExecutor
import app.money.MoneyUtils
import app.checkout3.PaymentState
import app.links.Amount

class OrdersViewModel(
    internal val paymentRepository: OrderApiHolder,
    private val ordersRepository: MoneyUtils,
    internal val analyticsTracker: ProductNavigator,
    pagingSourceFactory: OrdersPagingSourceFactory,
    internal val featureFlags: ResourceStrings,
    internal val router: AppRouter,
    internal val resourceProvider: ItemExecutor
) : ViewModel() {
    /**
     * Receives this view model so that a caught failure can emit into _messageEvents.
     */
    internal val exceptionHandler = PaymentExceptionHandler(this)

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, a new collector receives the latest
     * value, and older values a collector has not yet read are discarded.
     */
    internal val _itemClicks: MutableSharedFlow<Boolean> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val itemClicks: SharedFlow<Boolean> = _itemClicks.asSharedFlow()

    /**
     * Pairs the payment state with its amount list; like the other replayed flows, only the newest
     * pair is kept.
     */
    internal val _errorEvents: MutableSharedFlow<Pair<PaymentState, ArrayList<Amount>>> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val errorEvents: SharedFlow<Pair<PaymentState, ArrayList<Amount>>> = _errorEvents.asSharedFlow()

    /**
     * This flow has no replay and no buffer, so emit suspends until subscribers take the value,
     * and an id emitted while nothing collects is lost.
     */
    internal val _messageEvents: MutableSharedFlow<Int> = MutableSharedFlow()
    val messageEvents: SharedFlow<Int> = _messageEvents.asSharedFlow()

    /**
     * Unit signals carry no data; replaying the last one means a collector that subscribes after
     * an emit still sees one refresh.
     */
    internal val _refreshEvents: MutableSharedFlow<Unit> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val refreshEvents: SharedFlow<Unit> = _refreshEvents.asSharedFlow()


    /**
     * Requests pages of 7, the first one too: the source pages by number (page n starts at n * 7).
     * cachedIn keeps loaded pages for later collectors while the ViewModel lives.
     */
    val paymentBlocks =
        Pager(
            config = PagingConfig(pageSize = 7, initialLoadSize = 7),
            pagingSourceFactory = pagingSourceFactory
        )
            .flow
            .cachedIn(viewModelScope)

}
