package app.cart.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.bridge.ProductNavigator
import app.cart.model.CalculatedCart
import app.cart.model.CartItem
import app.cart.model.CartSeenItem
import app.cart7.ItemAmountUpdater
import app.coroutines.AsyncCombiner
import app.coroutines.SuspendRequestHandler
import app.coroutines.IndexedSuspendAction
import app.coroutines.SerializableSupplier
import app.coroutines.SuspendResponseHandler
import cart.data.CartCountGateway
import app.mapping.toCartData
import app.mapping.toSku
import app.screen.viewmodel.CompositionViewModel
import com.telsatro.keanalytics.data_classes.PageType
import data.local.products.ViewedProductsReader
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import product.source.CartRepository

/**
 * The Compose cart: the items that can be bought and the sold-out ones, the recently seen
 * products, the free-delivery status and the closest delivery. Actions from the screen arrive as
 * [CartNewAction]s through [onEvent].
 */
class CartNewViewModel(
    private val args: DrabeTiaScreen.Args,
    dependencies: Dependencies,
    internal val viewedProductsReader: ViewedProductsReader,
    internal val removeItemHandler: SuspendResponseHandler,
    internal val addToFavoriteUseCase: SuspendRequestHandler,
    private val favorites: CartRepository,
    private val productNavigator: ProductNavigator,
    private val cartProvider: SerializableSupplier,
    private val amountUpdater: ItemAmountUpdater,
    private val calculator: AsyncCombiner,
) : CompositionViewModel<CartNewViewState, CartNewAction>(dependencies) {

    internal val availableItemsState: MutableState<List<CartItem>> = mutableStateOf(emptyList())
    internal val soldOutItemsState: MutableState<List<CartItem>> = mutableStateOf(emptyList())
    internal val seenItemsState: MutableState<List<CartSeenItem>> = mutableStateOf(emptyList())

    /** The seen items `LoadSeenProducts` reads; null until something sets them. */
    internal var previouslyViewedItems: List<CartSeenItem>? = null

    internal val headerState: MutableState<DeliveryState?> = mutableStateOf(null)
    internal val closestDeliveryDateTimeState: MutableState<Pair<String, String>?> = mutableStateOf(null)

    /** The sum from which delivery is free; 0 while unknown. */
    internal val deliveryThreshold: MutableState<Int> = mutableStateOf(0)

    /** The item swiped away last and where it stood, until its removal is sent or undone. */
    internal var lastRemovedItem: CartItem? = null
    internal var selectedIndex = -1
    private var dismissJob: Job? = null

    /** Removes a favourite by its product id. */
    internal val indexedSuspendAction: IndexedSuspendAction = CartCountGateway(favorites)

    init {
        scope.launch {
            eventsFlow.collect { handle(it) }
        }
        scope.launch { loadSeenProducts() }
        scope.launch { loadCart() }
    }

    @Composable
    override fun content(): CartNewViewState = CartNewViewState(
        availableItems = availableItemsState.value.toImmutableList(),
        soldOutItems = soldOutItemsState.value.toImmutableList(),
        seenItems = seenItemsState.value.toImmutableList(),
        headerState = headerState.value,
        closestDeliveryDateTime = closestDeliveryDateTimeState.value,
    )

    private suspend fun handle(action: CartNewAction) {
        when (action) {
            is CartNewAction.AddSeenItemToCart ->
                productNavigator.openProduct(action.context, action.item.productId)

            is CartNewAction.ProductItemClick ->
                productNavigator.openProduct(action.context, action.productId)

            is CartNewAction.CheckAllItems -> checkAll(action.checked)

            is CartNewAction.OnSelectAll -> checkAll(action.selected)

            is CartNewAction.ItemSelectionChanged -> {
                updateItems(availableItemsState) {
                    if (it.productId == action.productId) it.copy(checked = action.checked) else it
                }
                updateHeaderState()
            }

            is CartNewAction.OnAddAmount -> {
                updateItems(availableItemsState) {
                    if (it.productId == action.productId) it.copy(purchasingAmount = it.purchasingAmount + 1) else it
                }
                sendAmounts(action.productId)
            }

            is CartNewAction.OnSubtractAmount -> {
                updateItems(availableItemsState) {
                    if (it.productId == action.productId) it.copy(purchasingAmount = it.purchasingAmount - 1) else it
                }
                sendAmounts(action.productId)
            }

            CartNewAction.DeleteSelectedItems -> removeAll(availableItemsState.value.filter { it.checked })

            CartNewAction.OnRemoveAll -> removeAll(availableItemsState.value)

            CartNewAction.DeleteSoldOutItems -> {
                try {
                    soldOutItemsState.value.forEach { removeItemHandler.handleRequest(it) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return
                }
                // Cleared only when every removal succeeded.
                soldOutItemsState.value = emptyList()
            }

            is CartNewAction.OnItemDismiss -> dismiss(action.item)

            CartNewAction.OnUndoDismiss -> undoDismiss()

            is CartNewAction.ToggleFavorite -> setFavorite(action.item, !action.item.favorite)

            is CartNewAction.ItemFavoriteChanged -> {
                val item = (availableItemsState.value + soldOutItemsState.value)
                    .firstOrNull { it.productId == action.id }
                if (item != null) {
                    setFavorite(item, action.expanded)
                } else {
                    seenItemsState.value.firstOrNull { it.productId == action.id }
                        ?.let { setSeenFavorite(it, action.expanded) }
                }
            }

            is CartNewAction.OpenSeenItem -> Unit
        }
    }

    private fun checkAll(checked: Boolean) {
        updateItems(availableItemsState) { it.copy(checked = checked) }
        updateHeaderState()
    }

    // Removals run one at a time; the first failure skips the rest, and the lines removed before it leave the list.
    private suspend fun removeAll(items: List<CartItem>) {
        val removed = mutableListOf<CartItem>()
        try {
            items.forEach { removeItemHandler.handleRequest(it); removed += it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e(e)
        }
        availableItemsState.value = availableItemsState.value - removed.toSet()
        updateHeaderState()
    }

    // The row leaves the list at once; the removal is sent 4 seconds later unless undone first.
    private fun dismiss(item: CartItem) {
        selectedIndex = availableItemsState.value.indexOf(item)
        lastRemovedItem = item
        availableItemsState.value = availableItemsState.value - item
        updateHeaderState()
        dismissJob = scope.launch {
            delay(4000)
            try {
                removeItemHandler.handleRequest(item)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.e(e)
            }
            if (lastRemovedItem === item) {
                lastRemovedItem = null
                selectedIndex = -1
            }
        }
    }

    private fun undoDismiss() {
        val item = lastRemovedItem ?: return
        dismissJob?.cancel()
        val list = availableItemsState.value.toMutableList()
        if (selectedIndex > -1) {
            list.add(selectedIndex, item)
        }
        availableItemsState.value = list
        lastRemovedItem = null
        selectedIndex = -1
        updateHeaderState()
    }

    // The flag changes only when the request succeeded.
    private suspend fun setFavorite(item: CartItem, favorite: Boolean) {
        try {
            if (favorite) addToFavoriteUseCase.handleRequest(item) else favorites.removeFavorite(item.productId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        updateItems(availableItemsState) { if (it.productId == item.productId) it.copy(favorite = favorite) else it }
        updateItems(soldOutItemsState) { if (it.productId == item.productId) it.copy(favorite = favorite) else it }
    }

    private suspend fun setSeenFavorite(item: CartSeenItem, favorite: Boolean) {
        try {
            if (favorite) addToFavoriteUseCase.handleResponse(item) else favorites.removeFavorite(item.productId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        updateItems(seenItemsState) { if (it.productId == item.productId) it.copy(favorite = favorite) else it }
    }

    // The cart's lines: those in stock can be bought, the others are sold out. On failure the lines stay as they were.
    private suspend fun loadCart() {
        val items = try {
            @Suppress("UNCHECKED_CAST")
            cartProvider.provideValue() as List<CartItem>
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e(e)
            return
        }
        val (available, soldOut) = items.partition { it.availableAmount > 0 }
        availableItemsState.value = available
        soldOutItemsState.value = soldOut
        priceLines()
    }

    // The product's lines' new amounts go to the shop's cart as the old cart's do (failures logged), then the lines are priced again.
    private suspend fun sendAmounts(productId: Int) {
        availableItemsState.value.filter { it.productId == productId }.forEach {
            try {
                amountUpdater.setAmount(it.toCartData().toSku(), it.purchasingAmount, PageType.CART.name)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
        priceLines()
    }

    // Each line's price is the shop's for its amount (its volume discounts included), as the old cart's lines carry it;
    // on failure the prices stay as they were.
    private suspend fun priceLines() {
        val items = availableItemsState.value
        val priced = try {
            calculator.combine(ArrayList(items.filter { it.checked }), ArrayList(items.filterNot { it.checked })) as CalculatedCart
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
        val prices = priced?.let { it.selectedCartItems + it.deselectedCartItems }.orEmpty().associate { it.skuId.toInt() to it.itemSellPrice.toInt() }
        updateItems(availableItemsState) { it.copy(sellPrice = prices[it.skuId] ?: it.sellPrice) }
        updateHeaderState()
    }

    // On failure the seen items stay as they were.
    private suspend fun loadSeenProducts() {
        val viewed = try {
            viewedProductsReader.getViewedProducts()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        val favoriteIds = try {
            favorites.observeIds().first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        seenItemsState.value = viewed.map {
            CartSeenItem(
                productId = it.productId,
                title = it.title,
                sellPrice = it.sellPrice,
                fullPrice = it.fullPrice,
                image = it.image,
                favorite = it.productId in favoriteIds,
                rating = it.rating,
                feedbackQuantity = it.feedbackQuantity,
                orders = it.orders,
                installmentPerMonth = it.paymentPerMonth,
            )
        }
    }

    /**
     * The free-delivery status of the checked items: Unknown while the threshold is, Reached from
     * the threshold on, otherwise how much is still missing.
     */
    internal fun updateHeaderState() {
        val threshold = deliveryThreshold.value
        val sum = availableItemsState.value.filter { it.checked }.sumOf { it.sellPrice * it.purchasingAmount }
        headerState.value = when {
            threshold <= 0 -> DeliveryState.Unknown
            sum >= threshold -> DeliveryState.Reached
            else -> DeliveryState.NoFreeDelivery(sum, threshold)
        }
    }

    /** Replaces the list held by [state] with a copy changed by [change]. */
    internal fun <T> mutateList(state: MutableState<List<T>>, change: MutableList<T>.() -> Unit) {
        state.value = state.value.toMutableList().apply(change)
    }

    companion object {
        /** Replaces the list held by [state] with each element passed through [transform]. */
        fun <T> updateItems(state: MutableState<List<T>>, transform: (T) -> T) {
            state.value = state.value.map(transform)
        }
    }
}
