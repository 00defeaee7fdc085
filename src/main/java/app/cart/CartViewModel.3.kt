package app.cart

import app.cart.model2.CalculatedCart
import app.cart.model2.CartItem
import app.items.GetItems
import logging.Logger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers
import units.Alignment

@OptIn(ExperimentalCoroutinesApi::class)
class CartViewModel(
    private val cartStore: CartStore,
    private val preferences: AppState.Preferences,
    private val userManager: UserManager,
    private val statisticsManager: StatisticsManager,
    private val getOffers: GetOffers,
    private val getCartItems: GetItems
) {

    /**
     * flatMapLatest cancels the previous token's item stream whenever auth emits, so items from an
     * old session stop arriving.
     */
    val cartItems: Flow<List<CartItem>> = userManager.auth
        .flatMapLatest {
            cartStore.getItems(it.accessToken)
        }

    val selectionIds: Flow<Set<Int>> = preferences.cartSelectionIdsFlow

    val isSelectionMode: Flow<Boolean> = preferences.cartSelectionModeFlow

    val calculatedCart: Flow<CalculatedCart> = selectionIds
        .map { selectionIds -> cartStore.getCalculatedCart(selectionIds) }

    val availableItems: Flow<List<ItemCardSmall>> = cartItems
        .map { items ->
            // карточки товаров запрашиваются только для непустой корзины
            if (items.isNotEmpty()) {
                getCartItems.repository.getItems(
                    items.map(CartItem::itemId),
                    getCartItems.pageSize,
                    getCartItems.locale
                )
            } else {
                emptyList()
            }
        }

    val lastPrice: Flow<Double> = calculatedCart
        .map { it.cartTotalPrice }

    val itemsToBuy: Flow<List<CartItem>> = combine(cartItems, isSelectionMode, selectionIds) {
        // в режиме выбора берём только выбранные позиции, позиции с нулевым количеством отбрасываются
        cartItems, isSelectionMode, selectedIds ->
        if (isSelectionMode) {
            // Selection is matched by skuId, not itemId.
            cartItems.filter { it.skuId in selectedIds && it.amount > 0 }
        } else {
            cartItems.filter { it.amount > 0 }
        }
    }

    val selectedItems: Flow<Set<CartItem>> = itemsToBuy.map { it.toSet() }

    val headerState: Flow<Alignment> = combine(
        cartItems,
        availableItems,
        isSelectionMode,
        selectedItems,
        itemsToBuy
    ) { cartItems, availableItems, isSelectionMode, selectedItems, itemsToBuy ->

        when {
            // Branches are checked in order and the first true one decides, so reordering them
            // changes the header.
            cartItems.isNotEmpty() -> Alignment.Top
            availableItems.isNotEmpty() -> Alignment.Start
            isSelectionMode && selectedItems.isEmpty() -> Alignment.Bottom
            itemsToBuy.isNotEmpty() -> Alignment.Center
            else -> Alignment.End
        }

    }

    /**
     * Sums purchasePrice × amount, independent of calculatedCart: 100.0 × 3 plus 50.0 × 1 gives
     * 350.0.
     */
    val itemsSum: Flow<Double> = itemsToBuy
        .map { items ->
            items.fold(0.0) { sum, item -> item.purchasePrice * item.amount + sum }
        }

    val extraFee: Flow<Double> = calculatedCart
        .map { it.discountAmount }

    /**
     * mapLatest drops an unfinished lookup when a newer total arrives.
     */
    val minimalDeliveryPrice: Flow<MinimalDelivery?> = calculatedCart
        .mapLatest {
            cartStore.getMinimalDeliveryPrice(it.cartTotalPrice)
        }
        .catch {
            Logger.d("Failed to load delivery price")
        }

    /**
     * Offers are reloaded on every cart change, and a newer cart cancels a pending request.
     */
    val popularOffer: Flow<EmptyViewWithOffers.OffersState> = cartItems
        .mapLatest {
            getOffers()
        }
        .catch {
            Logger.e(Exception("Failed to load popular offer", it))
            emit(EmptyViewWithOffers.OffersState.Empty)
        }

    /**
     * Loaded once per collector, not on cart changes.
     */
    val viewedProductsOffer: Flow<EmptyViewWithOffers.OffersState> = flow {
        emit(statisticsManager.getViewedOffers())
    }
        .catch {
            Logger.e(Exception("Failed to load viewed products", it))
            emit(EmptyViewWithOffers.OffersState.Empty)
        }

}
