package favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import product.source.CartRepository
import quick.cart.GetAddToCartAction
import app.callbacks.BooleanCallback
import app.model2.FavoriteData
import cart.AddToCartResult
import app.emptystate.EmptyState
import app.model2.LookedData
import com.telsatro.keanalytics.data_classes.PageType
import ru.mivevik.api.model.Product
import app.favorites.domain.GetFavoritesBackButtonVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import media.listener.LogUtils
import app.auth.bridge.ProductNavigator
import app.shop.model.ProductList
import app.empty.popular.PopularOfferInteractor
import ru.mivevik.data.local.db.LocalDatabase
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers.OffersState
import data.local.products.ViewedProductsReader

/**
 * View model for favorites screen.
 *
 * @property favoritesDao removes products from favorites.
 * @property popularProductsSource popular products source.
 * @property viewedProductsSource viewed products source.
 */
class FavoritesViewModel(
    internal val callback: BooleanCallback,
    internal val favoritesDao: CartRepository,
    internal val checkoutRepository: GetAddToCartAction,
    private val popularProductsSource: PopularOfferInteractor,
    private val viewedProductsSource: ViewedProductsReader,
    internal val database: LocalDatabase,
    internal val productCardNavigator: ProductNavigator,
    internal val backButtonVisibility: GetFavoritesBackButtonVisibility,
) : ViewModel() {

    val impressionChecker = FavoritesImpressionTracker()

    /**
     * Without replay or buffer, a trigger sent while nothing collects is dropped.
     */
    internal val checkImpressionsTrigger = MutableSharedFlow<Unit>()

    /**
     * No replay and no buffer: emit suspends until every current collector takes the list, and a
     * list emitted while nothing collects is lost.
     */
    internal val favoriteProductsChannel = MutableSharedFlow<AddToCartResult>()
    val favoriteProducts: SharedFlow<AddToCartResult> = favoriteProductsChannel.asSharedFlow()

    /**
     * Replay of one with DROP_OLDEST keeps only the latest value, so a collector that subscribes
     * late still receives it, and emit never suspends.
     */
    internal val favoritesChannel = MutableSharedFlow<EmptyState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val favorites: SharedFlow<EmptyState> = favoritesChannel.asSharedFlow()

    /**
     * Same policy as favoritesChannel: a re-subscribing collector gets the last viewed-products
     * state right away.
     */
    internal val viewedProductsChannel = MutableSharedFlow<OffersState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val viewedProducts: SharedFlow<OffersState> = viewedProductsChannel.asSharedFlow()

    internal val popularProductsChannel = MutableSharedFlow<OffersState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val popularProducts: SharedFlow<OffersState> = popularProductsChannel.asSharedFlow()

    /**
     * The value before the first load. A load equal to it leaves it in place, as a state flow
     * keeps its value when set to an equal one.
     */
    private val notLoaded = ArrayList<FavoriteData>()

    val favoritesState = MutableStateFlow<List<FavoriteData>?>(notLoaded)
    val favoritesStateFlow: StateFlow<List<FavoriteData>?> = favoritesState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    /** The viewed products offered on the empty screen (none while hidden). */
    val emptyOffers: Flow<List<LookedData>> = viewedProducts.map { it.products() }

    /** The popular products offered on the empty screen (none while hidden). */
    val popularOffers: Flow<List<LookedData>> = popularProducts.map { it.products() }

    private fun OffersState.products(): List<LookedData> =
        (this as? OffersState.Shown)?.offer?.products.orEmpty()

    /**
     * Each load of [favoritesState], the one already made first for a later collector (its value
     * before any load is not a load): a failed load (null) is an error, otherwise the list with the
     * viewed products known so far.
     */
    val favoritesProcessingResult: Flow<FavoriteProcessingCoreResult> = favoritesState.filter { it !== notLoaded }.map { list ->
        if (list == null) {
            FavoriteProcessingCoreResult.Error
        } else {
            FavoriteProcessingCoreResult.Success(
                FavoriteProcessingCoreResult.Payload(
                    FavoriteProcessingCoreResult.Favorites(list),
                    viewedProductsChannel.replayCache.lastOrNull()?.products().orEmpty()
                )
            )
        }
    }

    /**
     * A failed load shows the offline state and a list shows the list; an empty list waits for
     * the empty screen's kind ([favorites]): a signed-in user's empty list or the general one.
     */
    val emptyScreenType: Flow<EmptyType> = merge(
        favoritesState.filter { it !== notLoaded }.map { list ->
            when {
                list == null -> EmptyType.NO_CONNECTION
                list.isNotEmpty() -> EmptyType.HAS_PRODUCTS
                else -> null
            }
        }.filterNotNull(),
        favorites.map { state ->
            if (state == EmptyState.FAVORITES_AUTHORIZED) EmptyType.EMPTY_PRODUCTS else EmptyType.EMTPY_GENERAL
        }
    )

    fun removeFavorite(productId: Int) {
        viewModelScope.launch {
            // The removal runs on the IO dispatcher. A failure is only logged, so the caller gets
            // no signal that the item stayed.
            withContext(Dispatchers.IO) {
                try {
                    favoritesDao.removeFavorite(productId)
                } catch (e: Exception) {
                    LogUtils.error("Failed to remove from favorites", e, Logger)
                }
            }
        }
    }

    /** Saves [item] as a favourite ([AddFavoriteContinuation]). */
    fun addFavorite(item: FavoriteData) {
        viewModelScope.launch { AddFavoriteContinuation(this@FavoritesViewModel, item) }
    }

    /** Adds [product] to the cart; the result comes out of [favoriteProducts] ([AddToCartContinuation]). */
    fun addToCart(product: Product, pageType: PageType) {
        viewModelScope.launch { AddToCartContinuation(this@FavoritesViewModel, product, pageType) }
    }

    /** Shows the empty screen for the user's state, with viewed and popular products ([HandleSetupEmptyScreenContinuation]). */
    fun setupEmptyScreen() {
        viewModelScope.launch { HandleSetupEmptyScreenContinuation(this@FavoritesViewModel) }
    }

    /** Loads the favourites into [favoritesState] ([GetFavoritesContinuation]). */
    fun getFavorites() {
        viewModelScope.launch { GetFavoritesContinuation(this@FavoritesViewModel) }
    }

    /** Refreshes the back button's visibility ([loading]), then loads the favourites. */
    fun getFavoritesWithBack() {
        viewModelScope.launch {
            RefreshBackButtonVisibilityContinuation(this@FavoritesViewModel)
            GetFavoritesContinuation(this@FavoritesViewModel)
        }
    }

    fun triggerCheckingImpressions() {
        // Emitting inside a launch lets the caller return at once, since emit on this bufferless
        // flow can suspend until collectors receive it.
        viewModelScope.launch {
            checkImpressionsTrigger.emit(Unit)
        }
    }

    /**
     * Loads popular products and publishes them; an empty state is published on failure.
     */
    suspend fun fetchPopularProducts() {
        try {
            // An empty product list is published as Empty rather than as Content with no items.
            popularProductsChannel.emit(
                popularProductsSource.load().let { offers ->
                    if (offers.products.isEmpty()) OffersState.Hidden else OffersState.Shown(offers)
                }
            )
        } catch (e: Exception) {
            Logger.error(e, "Error fetching popular products from network")
            popularProductsChannel.emit(OffersState.Hidden)
        }
    }

    /**
     * Loads viewed products and publishes them; an empty state is published on failure.
     */
    suspend fun fetchViewedProducts() {
        try {
            val list = viewedProductsSource.getViewedProducts()
            // Same empty-list rule as fetchPopularProducts.
            val offers = ProductList(list, null)
            viewedProductsChannel.emit(
                if (offers.products.isEmpty()) OffersState.Hidden else OffersState.Shown(offers)
            )
        } catch (e: Exception) {
            Logger.error(e, "Error fetching viewed products from the Db")
            viewedProductsChannel.emit(OffersState.Hidden)
        }
    }
}
