/*
 * Builds the cart screen's state as a graph of flows. Cart items from the coordinator are
 * deduplicated and cut to lines in stock, then priced by checkoutUseCase for either the whole cart
 * or the selected part. From that come the counts, totals, discount, delivery threshold, header
 * notice and bottom-bar visibility. isNewCart, read once, chooses between back-end calculated
 * prices and prices summed locally. The mutable state flows (selection mode, selected ids,
 * visibility flags) feed these combines, so writing to one recomputes everything built on it. A
 * second group of flows near the end derives similar values from userManager, cartStore and
 * appState, and small Flow classes wrap a source flow with a collector that maps each value.
 */
package app.cart

import app.cart.model2.CartItem
import app.cartstate.CartStateKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import offer.badge.OfferBadgeStyle
import ru.mivevik.feature.order.data.model.OrdersResponse
import ru.mivevik.api.model.CartPromotion
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.feature.order.data.model.Order
import ru.mivevik.feature.order.data.model.OrderItem
import app.cart.interactor.GetMinimalDeliveryPrices
import app.cart7.AddItemToCart
import app.cart7.CartMerger
import app.cart7.CartSynchronizer
import app.cart7.ItemAmountUpdater
import app.cart7.MoveCartItemToFavorites
import app.cart7.RemoveItemFromCart
import app.resources.ResourceStrings
import app.cart.model2.CalculatedCart
import units.Dimension
import app.cart.Maybe
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import app.checkout.events.CheckoutEvents.CheckoutParams
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers
import units.Alignment
import android.app.Activity
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.bridge.ProductNavigator
import app.callbacks.BooleanCallback
import app.cart.interactor.BoughtWithCartState
import app.cart.interactor.CartPricing
import app.cart.interactor.GetCartPromotion
import app.cart.interactor.GetCreatedOrders
import app.mapping.toSkuDto
import app.empty.popular.PopularOfferInteractor
import app.shop.model.ProductList
import app.toggles.CartFeature
import app.experiment.base.DependencyContainer
import util3.ViewFinder
import app.cart7.CartItemsFlowProvider
import app.cart7.CartPriceOnBackendFlag
import order.domain.OrderRepository
import app.viewmodels.SingleLiveEvent
import com.telsatro.keanalytics.data_classes.EventTypes
import data.local.products.ViewedProductsReader
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import product.source.CartRepository
import raffle.panel.GetCartRafflePromo
import uz.uzum.app.R

/**
 * The opt-in is for flatMapLatest and mapLatest, which cartItems, minimalDelivery and popularOffer
 * use.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CartViewModel(
    private val resources: ResourceStrings,
    private val offerRepository: PopularOfferInteractor,
    private val viewedProductsRepository: ViewedProductsReader,
    coordinator: CartItemsFlowProvider,
    internal val addToCartUseCase: AddItemToCart,
    internal val removeFromCartUseCase: ItemAmountUpdater,
    internal val updateQuantityUseCase: RemoveItemFromCart,
    private val getItemsUseCase: BoughtWithCartState,
    private val getSelectedItemsUseCase: GetCartPromotion,
    internal val cartSummaryUseCase: CartSynchronizer,
    private val getDeliveryPriceUseCase: CartPricing,
    private val deliveryPriceUseCase: GetMinimalDeliveryPrices,
    internal val promoUseCase: GetCreatedOrders,
    internal val getUnpaidOrdersUseCase: MoveCartItemToFavorites,
    private val orderRepository: OrderRepository,
    creator: CartPriceOnBackendFlag,
    private val checkoutUseCase: CartMerger,
    private val rafflePromoUseCase: GetCartRafflePromo,
    internal val cartLocalRepository: CartRepository,
    internal val preferences: SharedPreferences,
    private val programProvider: ProductNavigator,
    internal val analyticsTracker: BooleanCallback,
    featureToggles: DependencyContainer,
    private val cartStore: CartStore,
    private val appState: AppState.Preferences,
    private val userManager: UserManager,
    private val statisticsManager: StatisticsManager,
    private val getOffers: GetOffers,
) : ViewModel() {


    // Starts false. changedItems sets it to true the first time it sees an over-ordered line, so
    // SKU_AVAILABILITY_CHANGED is logged at most once for this view model unless something resets
    // the flag.
    var isSkuOutOfStockShown = false

    // Read once at construction and fixed for the view model's life. When true, prices come from
    // the calculated cart; when false, they are summed from the items' own prices.
    private val isNewCart = creator.invoke()

    // Each of these is assigned exactly once in the first init block, which builds every flow from
    // the ones assigned before it.
    val itemsCount: Flow<Int>
    // Setting this to false makes changedItems emit an empty list. That also removes the Error
    // header notice and the changed-lines reason for showing the bottom bar.
    internal val isChangedItemsVisible: MutableStateFlow<Boolean>
    val changedItems: Flow<List<CartItem>>
    // Written only through setSelectionMode. Read by the cart calculation, itemsToBuy, the header
    // notice and the bottom bar.
    private val _isSelectionMode: MutableStateFlow<Boolean>
    // Holds SKU ids, not item ids: every filter compares it against skuId.
    internal val selectedIdsFlow: MutableStateFlow<Set<Int>>
    // Only the sizes are compared, so it is true when the set holds as many ids as there are lines
    // in stock. With 3 lines, {a, b, c} gives true and {a, b} gives false. An empty cart gives
    // false.
    val isAllSelected: Flow<Boolean>
    val isCartFeatureEnabled: Boolean
    val navigateToPermissionDialog: SingleLiveEvent<Unit>
    val items: Flow<List<CartItem>>
    private val itemsToBuy: Flow<List<CartItem>>
    val itemsToBuyCount: Flow<Int>
    private val fullCartPrice: Flow<Double>
    internal val priceToPay: Flow<Double>
    val discount: Flow<Double>
    val isSelectAllVisible: Flow<Boolean>
    val isCheckoutAvailable: Flow<Boolean>
    val isPriceVisible: Flow<Boolean>
    // Emits null when the fetch fails, so dependents can tell a failure apart from a real
    // threshold.
    private val minimalDeliveryPrice: Flow<GetMinimalDeliveryPrices.MinimalDeliveryPrice?>
    /** The fetched minimal prices, for the header's delivery progress ([DeliveryPriceCoroutine]); a failed fetch emits nothing. */
    internal val deliveryPriceFlow: Flow<GetMinimalDeliveryPrices.MinimalDeliveryPrice> get() = minimalDeliveryPrice.filterNotNull()
    // Together with the "is_unpaid_order_visible" preference, this gates unpaidOrdersVisible.
    // Either one being false hides the list.
    internal val isUnpaidOrdersVisible: MutableStateFlow<Boolean>
    internal val unpaidOrdersVisibleList: MutableStateFlow<List<OrdersResponse>>
    internal val unpaidOrdersVisible: Flow<List<OrdersResponse>>
    // The sum still missing before courier delivery reaches its minimal price. It is null when the
    // price could not be fetched.
    val amountToMinimalDelivery: Flow<Double?>
    val isBottomBarVisible: Flow<Boolean>

    init {
        // distinctBy keeps the first line for each id. distinctUntilChanged then stops an equal
        // list from re-running the whole chain, including the back-end calculation.
        val cartItems = coordinator().map { list -> list.distinctBy { it.id } }.distinctUntilChanged()
        // Lines with no stock at all are dropped here, so no flow below ever sees them.
        val availableItems = cartItems.map { list -> list.filter { it.amountAvailable > 0 } }
        // Counts lines, not units. Two lines of 3 units each give 2.
        itemsCount = availableItems.map { it.size }
        isChangedItemsVisible = MutableStateFlow(true)
        // An over-ordered line, for example amount 5 with 3 available, counts as changed. Lines
        // with 0 available were already removed, so they never appear here.
        val changedItemsSource = availableItems.map { list -> list.filter { it.amount > it.amountAvailable } }
        // The analytics check runs on the unfiltered list before visibility is applied, so hiding
        // the block does not stop the event.
        changedItems = combine(changedItemsSource, isChangedItemsVisible) { changed, isVisible ->
            // The availability change is reported to analytics only once per screen
            if (changed.isNotEmpty() && !isSkuOutOfStockShown) {
                isSkuOutOfStockShown = true
                analyticsEvents.logAnalyticsEvent(EventTypes.SKU_AVAILABILITY_CHANGED, null)
            }
            if (!isVisible) emptyList() else changed
        }
        _isSelectionMode = MutableStateFlow(false)
        selectedIdsFlow = MutableStateFlow(emptySet())
        // Built on itemsCount, so only lines in stock count toward "all".
        isAllSelected = combine(selectedIdsFlow, itemsCount) { selectedIds, count ->
            count > 0 && selectedIds.size == count
        }
        // Read once; a later change to the toggle has no effect on this instance.
        isCartFeatureEnabled = featureToggles.isEnabled(CartFeature())
        navigateToPermissionDialog = SingleLiveEvent()

        // In selection mode the cart is calculated for the selected items, the rest is passed separately
        val calculatedCart: SharedFlow<CalculatedCart> = combine(
            availableItems,
            _isSelectionMode.distinctUntilChanged { old, new -> old == new },
            selectedIdsFlow.distinctUntilChanged { old, new -> old == new }
        ) { cartItemsList, isSelectionMode, selectedIds ->
            var selected = cartItemsList
            // In selection mode only items whose SKU id is in the selected set are priced as selected
            // and the rest go as unselected; for items 1, 2, 3 with {2} selected this gives [2]
            // and [1, 3]. Outside selection mode every item is selected and the unselected list is
            // empty.
            val unselected = if (isSelectionMode) {
                val chosen = cartItemsList.filter { selectedIds.contains(it.skuId) }
                // Subtracting the chosen set keeps the original order of the remaining lines.
                val rest = cartItemsList - chosen.toSet()
                selected = chosen
                rest
            } else {
                emptyList()
            }
            // A failing calculation is logged and skipped, so no cart is emitted for that change. The last cart is
            // replayed, so a later reader (the checkout start) gets it without waiting for a change.
            // Because items combines with this flow even for the old cart, items and everything
            // built on it stay without a value until a calculation succeeds.
            try {
                // Runs again for every distinct change of items, mode or selection. The shared
                // flow below runs this upstream only while at least one collector is subscribed.
                checkoutUseCase(selected, unselected)
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation working, for example when the combine
                // restarts or the scope is cleared. Without it, cancellation would be logged as a
                // calculation error and swallowed.
                throw e
            } catch (e: Exception) {
                // Returning null here, together with filterNotNull, is what skips the failed
                // emission.
                onCalculatedCartError(e)
                null
            }
        }.filterNotNull().catch { }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

        // Displayed items are ordered by id and re-emitted only when that sorted list changes.
        val sortedItems = availableItems.map { list -> list.sortedBy { it.id } }.distinctUntilChanged()
        items = combine(sortedItems, calculatedCart) { cartItemsList, cart ->
            if (isNewCart) {
                val calculatedItems = cart.selectedCartItems + cart.deselectedCartItems
                cartItemsList.mapNotNull { item ->
                    val calculated = calculatedItems.firstOrNull { it.skuId == item.skuId.toLong() }
                    calculated?.let { item.copy(purchasePrice = it.itemSellPrice, fullPrice = it.itemFullPrice) }
                }
            } else {
                cartItemsList
            }
        }
        // This re-filters the priced items by the same SKU-id rule the calculation used, so it
        // matches the "selected" side only in selection mode.
        itemsToBuy = combine(items, _isSelectionMode, selectedIdsFlow) { list, isSelectionMode, selectedIds ->
            if (isSelectionMode) list.filter { selectedIds.contains(it.skuId) } else list
        }
        val hasItemsToBuy = itemsToBuy.map { it.isNotEmpty() }
        itemsToBuyCount = itemsToBuy.map { it.size }
        // Old cart example: lines at full price 100 × 2 and 50 × 1 give 250. The same lines at
        // purchase prices 80 × 2 and 50 × 1 give 210, so the discount is 40.
        fullCartPrice = if (isNewCart) {
            calculatedCart.map { it.cartFullPrice }
        } else {
            itemsToBuy.map { list -> list.sumOf { it.fullPrice * it.amount } }
        }
        priceToPay = if (isNewCart) {
            calculatedCart.map { it.cartTotalPrice }
        } else {
            itemsToBuy.map { list -> list.sumOf { it.purchasePrice * it.amount } }
        }
        discount = if (isNewCart) {
            calculatedCart.map { it.discountAmount }
        } else {
            combine(fullCartPrice, priceToPay) { full, price -> full - price }
        }
        // Outside the new cart, these three flags map their input to a zero value (count 0, empty
        // list, price 0.0), so they emit false. Any upstream error also ends them with false.
        isSelectAllVisible = itemsCount
            .map { count -> if (isNewCart) count else 0 }
            .map { count -> count > 0 }
            .catch { emit(false) }
        isCheckoutAvailable = itemsToBuy
            .map { list -> if (isNewCart) list else emptyList() }
            .map { list -> list.isNotEmpty() }
            .catch { emit(false) }
        isPriceVisible = fullCartPrice
            .map { price -> if (isNewCart) price else 0.0 }
            .map { price -> price > 0.0 }
            .catch { emit(false) }
        // A cold flow: every collection runs a new fetch. That includes amountToMinimalDelivery,
        // deliveryPriceFlow and each call of fetchToCheckoutMinError.
        minimalDeliveryPrice = flow<GetMinimalDeliveryPrices.MinimalDeliveryPrice?> {
            emit(deliveryPriceUseCase.getMinimalDeliveryPrices())
        }.catch { emit(null) }
        isUnpaidOrdersVisible = MutableStateFlow(true)
        unpaidOrdersVisibleList = MutableStateFlow(emptyList())
        // The preference is read on each emission and not observed. A change to it shows only
        // after one of the two state flows emits again.
        unpaidOrdersVisible = combine(isUnpaidOrdersVisible, unpaidOrdersVisibleList) { isVisible, orders ->
            if (!isVisible || !preferences.getBoolean("is_unpaid_order_visible", true)) emptyList() else orders
        }
        // With a courier minimum of 1000, a price of 750 gives 250 and a price of 1200 gives 0. A
        // failed fetch gives null.
        amountToMinimalDelivery = combine(minimalDeliveryPrice, priceToPay) { minimal, price ->
            minimal?.let { (it.courier - price).coerceAtLeast(0.0) }
        }
        // In selection mode only a non-empty selection shows the bar. Otherwise any items to buy,
        // unpaid orders or changed lines show it.
        isBottomBarVisible = combine(
            unpaidOrdersVisible,
            changedItems,
            _isSelectionMode,
            selectedIdsFlow,
            hasItemsToBuy
        ) { orders, changed, isSelectionMode, selectedIds, hasItems ->
            if (isSelectionMode) selectedIds.isNotEmpty() else hasItems || orders.isNotEmpty() || changed.isNotEmpty()
        }
    }

    // Has no replay or buffer, so a signal emitted while nothing collects is lost, and emit waits
    // for current collectors to take it.
    val updateRaffle = MutableSharedFlow<Unit>()

    /** Whether the screen is in selection mode, as [setSelectionMode] sets it. */
    val selectionModeFlow: Flow<Boolean> get() = _isSelectionMode

    /** The selection's badge: none of the items to buy selected, all of them, or some ([CartItemSelectionCombiner]). */
    val unpaidOrdersFlow: Flow<OfferBadgeStyle> = combine(
        combine(items, selectedIdsFlow) { list, selectedIds -> list.filter { selectedIds.contains(it.skuId) }.toSet() },
        items,
    ) { selected, available -> CartItemSelectionCombiner()(selected, available) }
    /** The header's notice ([collectHeaderStates]): unpaid orders, changed lines, nothing chosen, an oversize line chosen, else the price progress. */
    val screenStateFlow: Flow<CartStateKey> = combine(unpaidOrdersVisible, changedItems, _isSelectionMode, itemsToBuy) { orders, changed, isSelectionMode, toBuy ->
        when {
            // Checks run in order, so unpaid orders win over changed lines, and changed lines win
            // over the empty-selection and oversize notices.
            orders.isNotEmpty() -> CartStateKey.Unpaid
            changed.isNotEmpty() -> CartStateKey.Error
            // Applies only in selection mode. An empty cart outside selection mode falls through
            // to Price.
            isSelectionMode && toBuy.isEmpty() -> CartStateKey.NoChoosed
            toBuy.any { it.isOversize } -> CartStateKey.Oversized
            else -> CartStateKey.Price
        }
    }
    // Like updateRaffle, it drops signals emitted while nothing collects.
    val updatePromo = MutableSharedFlow<Unit>()
    // Without a buffer, fetchToCheckoutMinError suspends on emit until the current collectors have
    // received the event.
    val checkoutEvents = MutableSharedFlow<CheckoutEvents>()

    /** The checkout a validated cart starts: its sum, items and free-delivery threshold, as the screen sends them on. */
    internal val priceRequestChannel: Flow<CheckoutParams> = checkoutEvents.filterIsInstance<CheckoutEvents.CartPriceValidation>()
        .map { CheckoutParams(it.totalSum, it.items, it.minimalPrice, it.items.any { item -> item.isOversize }) }

    /** The promotion the price to pay has not reached yet; none when the back end offers none. */
    @Suppress("UNCHECKED_CAST")
    internal val cartOffersFlow: Flow<Maybe<CartPromotion>> = flow<Maybe<CartPromotion>> {
        // Each new price to pay triggers its own getPromotion call in order. A failure anywhere
        // ends the flow through CartPromoErrorHandler, which emits Maybe.Empty and logs; the cast
        // lets that handler take this collector.
        PromotionFlow(priceToPay, this@CartViewModel).collect { emit(Maybe.Present(it)) }
    }.catch { CartPromoErrorHandler().handle(this as FlowCollector<Maybe<*>>, it) }

    /** Whether the cart belongs to a signed-in account. */
    internal val isAuthorized: Boolean get() = analyticsTracker()

    /** Starts the checkout without a new price check. */
    val startCheckoutEvent = MutableLiveData<Unit>()

    /** Items removed from the cart, and items moved to favourites, for the screen to offer an undo. */
    internal val itemsRequestChannel = MutableSharedFlow<CartItem>()
    // Like itemsRequestChannel, it has no replay, so only collectors subscribed at emit time see
    // an item.
    internal val promoRequestChannel = MutableSharedFlow<CartItem>()

    // Initialized after the first init block. changedItems reads it only when collected, by which
    // time it is set.
    internal val analyticsEvents = CartAnalytics()

    // Starts as an empty list. The repository is observed only while the state flow has
    // subscribers.
    val productIdsFlow = cartLocalRepository.observeIds()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val popularOfferContextualFilter = MutableLiveData<String>()

    /** The error an undo in the cart shows, in the words of [cartRepository]. */
    internal val popularOfferLiveData = MutableLiveData<String>()
    // Exposes the same ResourceStrings instance as resources.
    internal val cartRepository: ResourceStrings get() = resources

    // Loads the viewed products once per collection. An empty list or any failure gives Hidden.
    val viewedWithOffer = flow<EmptyViewWithOffers.OffersState> {
        val products = viewedProductsRepository.getViewedProducts()
        val offers = ProductList(products, null)
        emit(
            if (offers.products.isEmpty()) EmptyViewWithOffers.OffersState.Hidden
            else EmptyViewWithOffers.OffersState.Shown(offers)
        )
    }.catch { emit(EmptyViewWithOffers.OffersState.Hidden) }

    // Same rule as viewedWithOffer, applied to the popular offers: empty or failed gives Hidden.
    val popularOfferShown = flow<EmptyViewWithOffers.OffersState> {
        val offers = offerRepository.load()
        emit(
            if (offers.products.isEmpty()) EmptyViewWithOffers.OffersState.Hidden
            else EmptyViewWithOffers.OffersState.Shown(offers)
        )
    }.catch { emit(EmptyViewWithOffers.OffersState.Hidden) }

    // With replay 1 and DROP_OLDEST, emit never suspends, and a collector that subscribes later
    // still receives the most recent error id.
    internal val deliveryErrorMessage: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val deliverError: SharedFlow<Int> = deliveryErrorMessage.asSharedFlow()

    /** The delivery error as the text the screen shows in a toast. */
    val eventChannel: LiveData<String> = deliverError.map { resources.getString(it) }.asLiveData()

    /** The price to pay for the items to buy, as the screen's total shows it. */
    val totalAmount: LiveData<Double> = priceToPay.asLiveData()

    // A failed load is logged and the flow completes without emitting, so collectors get no value
    // at all.
    val rafflePromoMsg = flow {
        val promo = try {
            rafflePromoUseCase()
        } catch (e: Exception) {
            Logger.logError("Failed to load cart promotions", e, Logger)
            return@flow
        }
        emit(promo)
    }

    init {
        // The first synchronisation starts as soon as the view model is built, through
        // ViewFinder.launch, before any screen collects.
        ViewFinder.launch(this) {
            fetchMain(false)
        }
    }

    /**
     * Synchronises the cart with the back end; [force] is the caller's refresh request.
     */
    suspend fun fetchMain(force: Boolean) {
        cartSummaryUseCase.synchronize()
    }

    // The first values of itemsToBuy and fullCartPrice both depend on the calculated cart, so this
    // suspends until one calculation succeeds. It throws only if those flows complete without a
    // value.
    suspend fun fetchToCheckoutMinError() {
        val basket = itemsToBuy.firstOrNull() ?: throw Exception("itemsToBuy is empty")
        val totalSum = fullCartPrice.firstOrNull() ?: throw Exception("fullCartPrice is empty")
        // This triggers a fresh fetch of the minimal prices. A failed fetch gives null here.
        val minPrice = minimalDeliveryPrice.firstOrNull()?.courier

        val hasGoodsInBasket = basket.any { it.isEco }
        // With a threshold, the validation event carries the full price, the lines as SKU DTOs and
        // the courier minimum. Without one, only the error string id is published.
        if (minPrice != null) checkoutEvents.emit(CheckoutEvents.CartPriceValidation(totalSum, basket.map { it.toSkuDto() }, minPrice, hasGoodsInBasket))
        else deliveryErrorMessage.emit(R.string.minimal_delivery_price_error)
    }

    // Delegates directly to programProvider, passing the activity as the context.
    fun openPromoScreen(activity: Activity, productId: Int, productData: ProductNavigator.ProductMinimalData) {
        programProvider.openProduct(
            context = activity,
            id = productId,
            productInfo = productData
        )
    }

    /** Logs the impression of the popular offer's product at [position] ([LogPopularOfferImpressionCoroutine]). */
    fun logPopularOfferImpressionIfNew(position: Int) {
        // LogPopularOfferImpressionCoroutine receives this view model and the position, and runs
        // inside the launched coroutine.
        ViewFinder.launch(this) { LogPopularOfferImpressionCoroutine(this@CartViewModel, position).run() }
    }

    /** Moves [item] to favourites ([MoveToFavoritesJob]). */
    suspend fun moveToFavorites(item: CartItem) = MoveToFavoritesJob(this, item).run()

    /** Removes [item] from the cart ([RemoveItemJob]). */
    suspend fun removeItem(item: CartItem) = RemoveItemJob(this, item).run()

    // The mode is written from a launched coroutine, so it is not visible the moment this returns.
    // Writing the current value again emits nothing, since state flows skip equal values.
    fun setSelectionMode(selectionMode: Boolean) {
        Logger.debug("Set selection mode $selectionMode")
        ViewFinder.launch(this) {
            _isSelectionMode.emit(selectionMode)
        }
    }

    // Each new auth value switches to that token's cart stream and cancels collection of the
    // previous one.
    val cartItems: Flow<List<CartItem>> = userManager.auth
        .flatMapLatest {
            cartStore.getItems(it.accessToken)
        }

    val selectionIds: Flow<Set<Int>> = appState.cartSelectionIdsFlow

    val isSelectionMode: Flow<Boolean> = appState.cartSelectionModeFlow

    // Recalculated only when the selection ids change, not when the cart items change.
    val calculatedCart: Flow<CalculatedCart> = selectionIds
        .map { selectionIds -> cartStore.getCalculatedCart(selectionIds) }

    // The bought-with products are requested for the cart's item ids, using the size and version
    // held by getItemsUseCase, once per cart emission.
    val availableItems: Flow<List<ItemCardSmall>> = cartItems
        .map { items ->
            // карточки товаров запрашиваются только для непустой корзины
            if (items.isNotEmpty()) {
                getItemsUseCase.store.getBoughtWithProducts(
                    items.map(CartItem::id),
                    getItemsUseCase.size,
                    getItemsUseCase.version
                )
            } else {
                emptyList()
            }
        }

    // The total price of the calculated cart, following each new calculation.
    val lastPrice: Flow<Double> = calculatedCart
        .map { it.cartTotalPrice }

    val selectedItemsToBuy: Flow<List<CartItem>> = combine(cartItems, isSelectionMode, selectionIds) {
        // в режиме выбора берём только выбранные позиции, позиции с нулевым количеством отбрасываются
        cartItems, isSelectionMode, selectedIds ->
        if (isSelectionMode) {
            // With line A (sku 1, amount 2) and line B (sku 2, amount 0), and {1, 2} selected, the
            // result is [A].
            cartItems.filter { it.skuId in selectedIds && it.amount > 0 }
        } else {
            cartItems.filter { it.amount > 0 }
        }
    }

    val selectedItems: Flow<Set<CartItem>> = selectedItemsToBuy.map { it.toSet() }

    // The first matching rule wins: an empty cart gives Top, bought-with products give Start, an
    // empty selection in selection mode gives Bottom, items to buy give Center, and anything else
    // gives End.
    val headerState: Flow<Alignment> = combine(
        cartItems,
        availableItems,
        isSelectionMode,
        selectedItems,
        selectedItemsToBuy
    ) { cartItems, availableItems, isSelectionMode, selectedItems, itemsToBuy ->

        when {
            cartItems.isEmpty() -> Alignment.Top
            availableItems.isNotEmpty() -> Alignment.Start
            isSelectionMode && selectedItems.isEmpty() -> Alignment.Bottom
            itemsToBuy.isNotEmpty() -> Alignment.Center
            else -> Alignment.End
        }

    }

    // Sums purchase price times amount over the items to buy, for example 100 × 2 + 50 × 1 = 250.
    // An empty list gives 0.0.
    val itemsSum: Flow<Double> = selectedItemsToBuy
        .map { items ->
            items.fold(0.0) { sum, item -> item.purchasePrice * item.amount + sum }
        }

    val extraFee: Flow<Double> = calculatedCart
        .map { it.discountAmount }

    // A new calculated cart cancels a delivery-price request still running. A failure is logged
    // and the flow completes without emitting again.
    val minimalDelivery: Flow<MinimalDelivery?> = calculatedCart
        .mapLatest {
            cartStore.getMinimalDeliveryPrice(it.cartTotalPrice)
        }
        .catch {
            Logger.d("Failed to load delivery price")
        }

    // Offers are reloaded on every cart emission, cancelling an older load. A failure emits Hidden
    // and ends the flow.
    val popularOffer: Flow<EmptyViewWithOffers.OffersState> = cartItems
        .mapLatest {
            getOffers()
        }
        .catch {
            Logger.e(Exception("Failed to load popular offer", it))
            emit(EmptyViewWithOffers.OffersState.Hidden)
        }

    // Loads once per collection; a failure is logged and gives Hidden.
    val viewedProductsOffer: Flow<EmptyViewWithOffers.OffersState> = flow {
        emit(statisticsManager.getViewedOffers())
    }
        .catch {
            Logger.e(Exception("Failed to load viewed products", it))
            emit(EmptyViewWithOffers.OffersState.Hidden)
        }

    /**
     * Отдаёт состояние ошибки для товаров «Покупается с» и логирует её
     */
    private suspend fun <T> FlowCollector<Loadable<T>>.onBoughtWithGoodsError(throwable: Throwable) {
        // The failure state is emitted before logging, so collectors see it even if the log call
        // throws.
        emit(Loadable.Failure())
        Logger.logException(Exception(throwable))
    }

    // Only logs. The cart calculation turns the failed emission into null itself.
    private fun onCalculatedCartError(throwable: Throwable) {
        Logger.logError(throwable, "Failed calculate price of goods in cart")
    }

    // For each cart list, builds a courier order for the stored city and emits the closest
    // delivery date that the pricing dispatcher returns.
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
                if (value.isEmpty()) {
                    // An empty list ends the collection with this exception, so no date is emitted
                    // for an empty cart.
                    throw Exception("Can't get delivery date for empty list ot items")
                }
                val orderItems = value.map { item ->
                    OrderItem(
                        0L,
                        item.skuId,
                        item.amount,
                        item.purchasePrice,
                        item.amountAvailable,
                        "",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        item.id,
                        ArrayList(),
                        false,
                    )
                }
                // Falls back to city id 1 when nothing is stored.
                val cityId = useCase.storage.preferences.getInt("city_id", 1)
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
                // The order holds only the mapped items and the courier delivery; the remaining
                // fields are empty or null.
                val order = Order(null, orderItems, delivery, false, "", null)
                collector.emit(useCase.dispatcher.getClosestDeliveryDate(order))
            }
        }
    }

    // Wraps every date in Loadable.Success; errors from the source are passed on as they are.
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
                collector.emit(Loadable.Success(value))
            }
        }
    }

    // Turns each set into a list; the order follows the set's iteration order.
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
                collector.emit(value.toList())
            }
        }
    }

    // Keeps a line only if its amount fits the stock and stock is above 0. Amount 3 with 5
    // available is kept; amount 6 with 5 available, or anything with 0 available, is dropped.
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
                        it.amount <= it.amountAvailable && it.amountAvailable > 0
                    },
                )
            }
        }
    }

    // 0 selected gives no badge. A selection the same size as the available list gives
    // ResourceBadgeStyle, and anything else gives ColorBadgeStyle. Example: 3 of 3 gives
    // Resource(3), 2 of 3 gives Color(2). The 0 branch is checked first, so an empty cart gets no
    // badge.
    private class CartItemSelectionCombiner : (Set<CartItem>, List<CartItem>) ->
        OfferBadgeStyle {

        override fun invoke(selected: Set<CartItem>, available: List<CartItem>):
            OfferBadgeStyle = when (selected.size) {
            0 -> OfferBadgeStyle.NoBadgeStyle
            available.size -> OfferBadgeStyle.ResourceBadgeStyle(selected.size)
            else -> OfferBadgeStyle.ColorBadgeStyle(selected.size)
        }
    }

    // Structural equality on sets, shaped as a function value for use as an equivalence.
    private object SetEquality : (Set<*>, Set<*>) -> Boolean {
        override fun invoke(old: Set<*>, new: Set<*>): Boolean = old == new
    }

    // Turns every price into the promotion that getSelectedItemsUseCase returns for it, one call
    // at a time in emission order.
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
            override suspend fun emit(value: Double) {
                collector.emit(
                    viewModel.getSelectedItemsUseCase.getPromotion(value),
                )
            }
        }
    }

    // Wraps every promotion in Loadable.Success, with no loading or failure states of its own.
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

    // Plain equality on two booleans, shaped as a function value.
    private object BooleanEquality : (Boolean, Boolean) -> Boolean {
        override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 == p2
    }
}

/**
 * Mapper for calculating item count
 */
class ItemCountFlow(
    private val source: Flow<List<CartItem>>
) : Flow<Int>{

    /**
     * Counts units, not lines: amounts 2 and 3 give 5.
     */
    override suspend fun collect(collector: FlowCollector<Int>) = source.collect{
        collector.emit(it.sumOf { noti-> noti.amount })
    }
}

/**
 * Mapper for calculating item total price
 */
class TotalPriceFlow(private val source: Flow<List<CartItem>>) : Flow<Double>{

    /**
     * Full price times amount, summed: 100 × 2 plus 50 × 1 gives 250.
     */
    override suspend fun collect(collector: FlowCollector<Double>) = source.collect{
        collector.emit(it.sumOf { noti-> noti.fullPrice * noti.amount })
    }
}

/**
 * Mapper for calculating summary amount
 */
class SummaryAmountFlow(private val source: Flow<CalculatedCart>) : Flow<Double>{

    /**
     * Passes on only the calculated cart's full price.
     */
    override suspend fun collect(collector: FlowCollector<Double>) = source.collect{
        collector.emit(it.cartFullPrice)
    }
}

/**
 * Flow that limits the amount of each item to the available amount
 */
class ClampedItemsFlow(private val source: Flow<List<CartItem>>) : Flow<List<CartItem>>{

    /**
     * Amount 5 with 3 available becomes 3; with 0 available the amount becomes 0 and the line is
     * kept.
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
     * Amount 2 with 0 available is picked, and so is amount 4 with 3 available; amount 3 with 3
     * available is not.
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

/**
 * Maps the cart total against the courier minimum to a Dimension for the checkout button.
 */
class CheckoutButtonStateMapper{

    /**
     * Total 0 gives Wrap. Below the courier minimum gives Fixed at that minimum, at or above it
     * gives Unspecified. With a minimum of 1000, a total of 600 gives Fixed(1000) and 1000 gives
     * Unspecified. The else branch is reached only when a comparison involves NaN.
     */
    fun map(checkoutState: GetMinimalDeliveryPrices.MinimalDeliveryPrice, total: Double): Dimension = when{
        total == 0.0 -> Dimension.Wrap
        total < checkoutState.courier -> Dimension.Fixed(value = checkoutState.courier)
        total >= checkoutState.courier -> Dimension.Unspecified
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
        // Maybe.Empty is typed with Any? so it fits a star-projected collector of any Maybe flow.
        collector.emit(Maybe.Empty<Any?>())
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
        // cartOffersFlow uses this in its catch; after this emission that flow completes.
        collector.emit(Maybe.Empty<Any?>())
        Logger.e(Exception(cause))
    }
}
