package app.cart

import android.app.Activity
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.bridge.ProductNavigator
import app.callbacks.BooleanCallback
import app.cart.interactor.BoughtWithCartState
import app.cart.interactor.CartPricing
import app.cart.interactor.GetCartPromotion
import app.cart.interactor.GetCreatedOrders
import app.cart.interactor.GetMinimalDeliveryPrices
import app.cart.mapper.toSkuDto
import app.cart.model2.CalculatedCart
import app.cart.model2.CartItem
import app.checkout.events.CheckoutEvents
import app.empty.popular.PopularOfferInteractor
import logging.Logger
import app.shop.model.ProductList
import app.toggles.CartFeature
import app.toggles.FeatureToggles
import app.util.logError
import app.util3.ViewFinder
import app.viewmodels.SingleLiveEvent
import com.telsatro.keanalytics.data_classes.EventTypes
import data.local.products.ViewedProductsReader
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import product.source.CartRepository
import raffle.panel.CartRafflePanelLoader
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers
import uz.uzum.app.R

class CartViewModel(
    private val resources: ResourceStrings,
    private val offerRepository: PopularOfferInteractor,
    private val viewedProductsRepository: ViewedProductsReader,
    coordinator: IntentCoordinator,
    private val addToCartUseCase: AddItemToCart,
    private val updateQuantityUseCase: ItemAmountUpdater,
    private val removeFromCartUseCase: RemoveItemFromCart,
    private val getItemsUseCase: BoughtWithCartState,
    private val getSelectedItemsUseCase: GetCartPromotion,
    private val cartSummaryUseCase: CartSynchronizer,
    private val getDeliveryPriceUseCase: CartPricing,
    private val deliveryPriceUseCase: GetMinimalDeliveryPrices,
    private val promoUseCase: GetCreatedOrders,
    private val getUnpaidOrdersUseCase: MoveCartItemToFavorites,
    private val orderRepository: OrderRepository,
    creator: CartController,
    private val checkoutUseCase: CartMerger,
    private val rafflePromoUseCase: CartRafflePanelLoader,
    private val cartLocalRepository: CartRepository,
    private val preferences: SharedPreferences,
    private val programProvider: ProductNavigator,
    private val analyticsTracker: BooleanCallback,
    featureToggles: FeatureToggles
) : ViewModel() {

    var isSkuOutOfStockShown = false

    /**
     * Read once at construction, so the pricing path chosen from it stays fixed for this
     * ViewModel's lifetime.
     */
    private val isNewCart = creator.invoke()

    val itemsCount: Flow<Int>
    private val isChangedItemsVisible: MutableStateFlow<Boolean>
    val changedItems: Flow<List<CartItem>>
    private val _isSelectionMode: MutableStateFlow<Boolean>
    private val _selectedWithPrices: MutableStateFlow<Set<Int>>
    val isAllSelected: Flow<Boolean>
    val isCartFeatureEnabled: Boolean
    val navigateToPermissionDialog: SingleLiveEvent<Unit>
    val items: Flow<List<CartItem>>
    private val itemsToBuy: Flow<List<CartItem>>
    val itemsToBuyCount: Flow<Int>
    private val fullCartPrice: Flow<Double>
    private val priceToPay: Flow<Double>
    val discount: Flow<Double>
    val isSelectAllVisible: Flow<Boolean>
    val isCheckoutAvailable: Flow<Boolean>
    val isPriceVisible: Flow<Boolean>
    private val minimalDeliveryPrice: Flow<GetMinimalDeliveryPrices.Result?>
    private val isUnpaidOrdersVisible: MutableStateFlow<Boolean>
    private val unpaidOrdersVisibleList: MutableStateFlow<List<Any>>
    private val unpaidOrdersVisible: Flow<List<Any>>
    val amountToMinimalDelivery: Flow<Double?>
    val isBottomBarVisible: Flow<Boolean>

    init {
        // Duplicate ids keep their first occurrence, and unchanged lists are not re-emitted, which
        // avoids needless recalculation.
        val cartItems = coordinator().map { list -> list.distinctBy { it.id } }.distinctUntilChanged()
        val availableItems = cartItems.map { list -> list.filter { it.isAvailable } }
        itemsCount = availableItems.map { it.size }
        isChangedItemsVisible = MutableStateFlow(true)
        val changedItemsSource = availableItems.map { list -> list.filter { it.isChanged } }
        changedItems = combine(changedItemsSource, isChangedItemsVisible) { changed, isVisible ->
            // The availability change is reported to analytics only once per screen
            if (changed.isNotEmpty() && !isSkuOutOfStockShown) {
                isSkuOutOfStockShown = true
                analyticsEvents.logEvent(EventTypes.SKU_AVAILABILITY_CHANGED, null)
            }
            // Hiding changed items does not stop the analytics event above from being sent.
            if (!isVisible) emptyList() else changed
        }
        _isSelectionMode = MutableStateFlow(false)
        _selectedWithPrices = MutableStateFlow(emptySet())
        // An empty cart is never reported as all selected. Only the counts are compared.
        isAllSelected = combine(_selectedWithPrices, itemsCount) { selectedIds, count ->
            count > 0 && selectedIds.size == count
        }
        isCartFeatureEnabled = featureToggles.isEnabled(CartFeature())
        navigateToPermissionDialog = SingleLiveEvent()

        // In selection mode the cart is calculated for the selected items, the rest is passed separately
        val calculatedCart: SharedFlow<CalculatedCart> = combine(
            availableItems,
            _isSelectionMode.distinctUntilChanged { old, new -> old == new },
            _selectedWithPrices.distinctUntilChanged { old, new -> old == new }
        ) { cartItemsList, isSelectionMode, selectedIds ->
            var selected = cartItemsList
            // In selection mode only items whose id is in the selected set are priced as selected
            // and the rest go as unselected; for items 1, 2, 3 with {2} selected this gives [2]
            // and [1, 3]. Outside selection mode every item is selected and the unselected list is
            // empty.
            val unselected = if (isSelectionMode) {
                val chosen = cartItemsList.filter { selectedIds.contains(it.id) }
                val rest = cartItemsList - chosen.toSet()
                selected = chosen
                rest
            } else {
                emptyList()
            }
            // A failing calculation is swallowed by the catch below, so no cart is emitted.
            // Because items combines with this flow even for the old cart, items and everything
            // built on it then stay without a value.
            checkoutUseCase.calculate(selected, unselected)
        }.catch { }.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        // Sorting by id keeps the display order stable whatever order the source emits in.
        val sortedItems = availableItems.map { list -> list.sortedBy { it.id } }.distinctUntilChanged()
        items = combine(sortedItems, calculatedCart) { cartItemsList, cart ->
            if (isNewCart) {
                // Items found in neither calculated list are dropped, so the shown list can be
                // shorter than the cart.
                val calculatedItems = cart.availableItems + cart.unavailableItems
                cartItemsList.mapNotNull { item ->
                    val calculated = calculatedItems.firstOrNull { it.id == item.id }
                    calculated?.let { item.copy(price = it.price, fullPrice = it.fullPrice) }
                }
            } else {
                cartItemsList
            }
        }
        itemsToBuy = combine(items, _isSelectionMode, _selectedWithPrices) { list, isSelectionMode, selectedIds ->
            if (isSelectionMode) list.filter { selectedIds.contains(it.id) } else list
        }
        val hasItemsToBuy = itemsToBuy.map { it.isNotEmpty() }
        itemsToBuyCount = itemsToBuy.map { it.size }
        fullCartPrice = if (isNewCart) {
            calculatedCart.map { it.fullPrice }
        } else {
            itemsToBuy.map { list -> list.sumOf { it.fullPrice } }
        }
        priceToPay = if (isNewCart) {
            calculatedCart.map { it.price }
        } else {
            itemsToBuy.map { list -> list.sumOf { it.price } }
        }
        discount = if (isNewCart) {
            calculatedCart.map { it.discount }
        } else {
            // Here the discount is the difference of the two sums, for example 1200.0 - 1000.0 =
            // 200.0.
            combine(fullCartPrice, priceToPay) { full, price -> full - price }
        }
        // This flow and the next two always give false when the cart is not new.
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
        // Fetched once per collection; a failure gives null, which makes amountToMinimalDelivery
        // null too.
        minimalDeliveryPrice = flow<GetMinimalDeliveryPrices.Result?> {
            emit(deliveryPriceUseCase.getMinimalDeliveryPrice())
        }.catch { emit(null) }
        isUnpaidOrdersVisible = MutableStateFlow(true)
        unpaidOrdersVisibleList = MutableStateFlow(emptyList())
        unpaidOrdersVisible = combine(isUnpaidOrdersVisible, unpaidOrdersVisibleList) { isVisible, orders ->
            if (!isVisible || !preferences.getBoolean("is_unpaid_order_visible", true)) emptyList() else orders
        }
        // Never negative: a minimum of 500.0 against 320.0 to pay leaves 180.0, and 600.0 to pay
        // leaves 0.0.
        amountToMinimalDelivery = combine(minimalDeliveryPrice, priceToPay) { minimal, price ->
            minimal?.let { (it.price - price).coerceAtLeast(0.0) }
        }
        // In selection mode the bar depends only on whether something is selected. Otherwise any
        // item to buy, unpaid order or changed item shows it.
        isBottomBarVisible = combine(
            unpaidOrdersVisible,
            changedItems,
            _isSelectionMode,
            _selectedWithPrices,
            hasItemsToBuy
        ) { orders, changed, isSelectionMode, selectedIds, hasItems ->
            if (isSelectionMode) selectedIds.isNotEmpty() else hasItems || orders.isNotEmpty() || changed.isNotEmpty()
        }
    }

    /**
     * Without replay, values emitted while nothing collects are lost.
     */
    val updateRaffle = MutableSharedFlow<Unit>()
    val updatePromo = MutableSharedFlow<Unit>()
    val checkoutEvents = MutableSharedFlow<CheckoutEvents>()

    private val analyticsEvents = CartAnalytics()

    val savedCartItems = cartLocalRepository.observeItems()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val popularOfferContextualFilter = MutableLiveData<String>()

    val viewedWithOffer = flow<EmptyViewWithOffers.State> {
        val products = viewedProductsRepository.getViewedProducts()
        val offers = ProductList(products, null)
        emit(
            if (offers.products.isEmpty()) EmptyViewWithOffers.State.Empty
            else EmptyViewWithOffers.State.Offers(offers)
        )
    }.catch { emit(EmptyViewWithOffers.State.Empty) }

    val popularOfferShown = flow<EmptyViewWithOffers.State> {
        val offers = offerRepository.getPopularOffer()
        emit(
            if (offers.products.isEmpty()) EmptyViewWithOffers.State.Empty
            else EmptyViewWithOffers.State.Offers(offers)
        )
    }.catch { emit(EmptyViewWithOffers.State.Empty) }

    /**
     * One replayed value with DROP_OLDEST means emit never suspends and a late subscriber still
     * gets the latest error.
     */
    private val deliveryErrorMessage: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val deliverError: SharedFlow<Int> = deliveryErrorMessage.asSharedFlow()

    /**
     * On failure the error is logged and the flow completes without a value.
     */
    val rafflePromoMsg = flow {
        try {
            emit(rafflePromoUseCase.load())
        } catch (e: Exception) {
            logError("Failed to load cart promotions", e, Logger)
        }
    }

    init {
        // Loads the cart once when the ViewModel is created.
        ViewFinder.launch(this) {
            fetchMain(false)
        }
    }

    suspend fun fetchToCheckoutMinError() {
        // Throws if the flow completes without a value; in the new cart these values come from the
        // calculated cart.
        val basket = itemsToBuy.firstOrNull() ?: throw Exception("itemsToBuy is empty")
        val totalSum = fullCartPrice.firstOrNull() ?: throw Exception("fullCartPrice is empty")
        // With no minimal delivery price, the error message is emitted instead of the price
        // validation event.
        val minPrice = minimalDeliveryPrice.firstOrNull()?.price

        // True when at least one item to buy is marked eco.
        val hasGoodsInBasket = basket.any { it.isEco }
        if (minPrice != null) checkoutEvents.emit(CheckoutEvents.CartPriceValidation(totalSum, basket.map { it.toSkuDto() }, minPrice, hasGoodsInBasket))
        else deliveryErrorMessage.emit(R.string.minimal_delivery_price_error)
    }

    fun onClickPromoProduct(activity: Activity, requestCode: Int, item: ProductNavigator.Defaults) {
        programProvider.openProduct(
            activity = activity,
            requestCode = requestCode,
            defaults = item
        )
    }

    fun setSelectionMode(selectionMode: Boolean) {
        Logger.debug("Set selection mode $selectionMode")
        ViewFinder.launch(this) {
            _isSelectionMode.emit(selectionMode)
        }
    }
}
