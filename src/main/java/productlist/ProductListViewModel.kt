/*
 * Holds a paged product list and its search state. Each loaded page is appended to products. The
 * page then becomes either content with a header or, when nothing has been loaded, an empty state
 * with viewed and popular offers. Each page also queues a search-results analytics event and sends
 * events to the search bar. The accumulated products, mutableSearchParams and paginator are shared
 * by all these steps. updateSearchParams clears them and sends the queued events before it starts
 * loading again, so every new search begins from page one.
 */
package productlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.Action
import android.app.Activity
import app.auth.bridge.ProductNavigator
import viewmodel.launchInViewModelScope as launchInScope
import app.experiment.base.DependencyContainer
import app.emptystate.EmptyState
import app.empty.popular.PopularOfferInteractor
import app.paging.PagingState
import app.prefs.PrefsHolder
import app.productlist.data.ProductListLoader
import app.resources.ResourceStrings
import app.model2.LookedData
import app.shop.model.ProductList
import cart.AddToCartResult
import app.state.bridge.DelegatingBooleanFlag
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.search.SearchResultsProperties
import com.telsatro.keanalytics.interactors.favorite.SendFavoriteEvent
import data.local.products.ViewedProductsReader
import app.model2.toFavoriteData
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import product.NullableBooleanProvider
import product.source.CartRepository
import quick.cart.GetAddToCartAction
import ru.mivevik.api.model.Product
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers
import searchheader.SearchHeaderState as SearchHeader
import search.params.PermanentSearchParams
import tr0.ProductListTypeV2 as ProductListType
import productpage.ProductsPage
import search.state.MutableSearchParams
import search.state.SearchBarEvent
import search.suggestion.SearchSuggestion
import productlist.state.ProductListState as ContentState

class ProductListViewModel(
    internal val analyticsParams: ProductImpressionTracker,
    internal val favoritesRepository: ProductListLoader,
    internal val catalogRepository: product.BooleanCallback,
    private val isLoggedIn: DelegatingBooleanFlag,
    internal val errorProvider: NullableBooleanProvider,
    private val viewedProductsDb: ViewedProductsReader,
    private val popularProductsUseCase: PopularOfferInteractor,
    internal val basketRepository: Action,
    internal val paginator: PagingState,
    private val searchInteractor: CartRepository,
    internal val permanentSearchParams: PermanentSearchParams,
    internal val productListType: ProductListType,
    internal var mutableSearchParams: MutableSearchParams,
    internal val favoritesStorage: GetAddToCartAction,
    private val userRepository: ProductNavigator,
    internal val recentlyViewedRepository: DependencyContainer,
    internal val bannerRepository: PrefsHolder,
    internal val searchHistoryRepository: ResourceStrings
) : ViewModel() {

    internal var isFirstPageLoaded = false

    internal var hasNextPage = false

    /**
     * Holds every product appended since the last updateSearchParams. It is a copy-on-write list,
     * so toList takes a consistent snapshot even while a page is being appended.
     */
    internal val products = CopyOnWriteArrayList<Product>()

    /**
     * Starts as LoadingState(true) and is replaced only when updateSearchResults handles a page.
     */
    val contentState = MutableStateFlow<ContentState>(ContentState.LoadingState(true))

    internal val searchHeaderState = MutableStateFlow<SearchHeader>(SearchHeader.Idle)

    private val queryEvents = MutableSharedFlow<String?>()
    val queryEventsFlow = queryEvents.asSharedFlow()

    private val searchTypeState = MutableStateFlow(EmptyState.SEARCH)
    val searchTypeFlow = searchTypeState.asSharedFlow()

    internal val clearEvents = MutableSharedFlow<Unit>()

    internal val events = MutableSharedFlow<AddToCartResult>()
    val addToCartResults = events.asSharedFlow()

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and the latest offers state is replayed
     * to any collector that subscribes later.
     */
    internal val viewedProductsEvents = MutableSharedFlow<EmptyViewWithOffers.OffersState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val viewedProductsFlow = viewedProductsEvents.asSharedFlow()
    internal val popularProductsEvents = MutableSharedFlow<EmptyViewWithOffers.OffersState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val popularProductsFlow = popularProductsEvents.asSharedFlow()
    internal val productListEvents = MutableSharedFlow<SearchBarEvent>()

    /**
     * Product ids observed from searchInteractor, collected only while the flow has subscribers
     * and starting from an empty list.
     */
    val searchResults = searchInteractor.observeIds().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        emptyList()
    )

    /**
     * The Koin scope this list keeps for its search bar (searchbar.SearchInteractor): made with the
     * view model and closed when it is cleared.
     */
    internal val searchScope: Scope = GlobalContext.get().createScope(getScopeId(), getScopeName(), this)

    init {
        launchInScope {
            // updateSearchResults must run before updateFilterReset, because the filter check
            // reads the products it adds; loadCoroutine runs them in that order.
            loadCoroutine()
        }
    }

    override fun onCleared() {
        searchScope.close()
    }

    /**
     * Logs any throwable it receives under the favorites message and lets the coroutine end
     * without rethrowing.
     */
    internal val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.error(throwable, "Error adding/removing favorites")
    }

    internal suspend fun fetchPopularProducts() {
        // Both paths emit, so the popular offers flow gets Hidden even when loading throws.
        try {
            val state = popularProductsUseCase.load()
                .let { data ->
                    if (data.products.isEmpty()) {
                        EmptyViewWithOffers.OffersState.Hidden
                    } else {
                        EmptyViewWithOffers.OffersState.Shown(data)
                    }
                }
            popularProductsEvents.emit(state)
        } catch (e: Exception) {
            Logger.error(e, "Error fetching popular products from network")
            popularProductsEvents.emit(EmptyViewWithOffers.OffersState.Hidden)
        }
    }

    internal suspend fun fetchViewedProducts() {
        try {
            // Wraps the database rows in an unlabeled ProductList so an empty result maps to
            // Hidden and a non-empty one to Shown, the same as popular offers.
            val state = viewedProductsDb.getViewedProducts().let { data ->
                ProductList(
                    products = data,
                    label = null
                )
            }.let { list ->
                if (list.products.isEmpty()) EmptyViewWithOffers.OffersState.Hidden
                else EmptyViewWithOffers.OffersState.Shown(list)
            }
            viewedProductsEvents.emit(state)
        } catch (e: Exception) {
            Logger.error(e, "Error fetching viewed products from the Db")
            viewedProductsEvents.emit(EmptyViewWithOffers.OffersState.Hidden)
        }
    }

    private suspend fun handleCorrectedQuery(searchHeader: SearchHeader) {
        // Acts only on a WithSuggestion header whose suggestion is a CorrectedSuggestion. Any
        // other header returns with params and search bar untouched.
        val correctedQuery = (searchHeader as? SearchHeader.WithSuggestion)
            ?.suggestion as? SearchSuggestion.CorrectedSuggestion
            ?: return
        // The corrected query is stored in the params copy before the search bar is told to
        // display it.
        mutableSearchParams = mutableSearchParams.copy(correctedQuery = correctedQuery.correctedQuery)
        productListEvents.emit(SearchBarEvent.CorrectQueryInSearchBar(correctedQuery.correctedQuery))
    }

    internal fun canShowSuggestions(suggestionsAvailable: Boolean): Boolean {
        // Suggestions are blocked only when errorProvider returns true. A null or false result
        // counts as online, so canShowSuggestions(true) returns true in those cases.
        val isOnline = errorProvider() != true
        return suggestionsAvailable && isOnline
    }

    fun updateSearchParams(searchParams: MutableSearchParams) {
        mutableSearchParams = searchParams
        // Products and paginator are reset before loading, so the new first page is not appended
        // to the previous search's results.
        products.clear()
        paginator.reset()
        val events = analyticsParams.pendingEvents
        if (events.isNotEmpty()) {
            // Queued search-results events from the previous search are sent as one batch from a
            // copy, then cleared so they are not reported twice.
            KEAnalytics.reportEvents(events.toList())
            events.clear()
        }

        launchInScope {
            loadCoroutine()
        }
    }

    internal suspend fun removeFromFavorites(product: Product) {
        val productId = product.productId
        searchInteractor.removeFavorite(productId.toInt())
        // Sends the favorite event with true after removal, while addToFavorites sends false.
        SendFavoriteEvent.fromProductsList(product, PageType.getPageType(analyticsParams.productListType), true)
    }

    internal suspend fun addToFavorites(product: Product) {
        searchInteractor.addFavorite(product.toFavoriteData())
        SendFavoriteEvent.fromProductsList(product, PageType.getPageType(analyticsParams.productListType), false)
    }

    /** Opens the product card of a list product. */
    fun openProduct(activity: Activity, product: Product, position: Int) {
        // Null image and title are passed as empty strings, while prices and favorite flag go
        // through unchanged.
        userRepository.openProduct(
            activity,
            product.productId.toInt(),
            ProductNavigator.ProductMinimalData(
                imageUrl = product.image.orEmpty(),
                title = product.title.orEmpty(),
                sellPrice = product.sellPrice,
                fullPrice = product.fullPrice,
                isFavorite = product.isFavorite,
            )
        )
    }

    /** Opens the product card of a product from the empty list's viewed or recommended offers. */
    fun openEmptyCollectionProduct(
        activity: Activity,
        product: LookedData,
        position: Int,
        source: ProductImpressionTracker.ImpressionSource,
    ) {
        userRepository.openProduct(
            activity,
            product.productId,
            ProductNavigator.ProductMinimalData(
                imageUrl = product.image,
                title = product.title,
                sellPrice = product.sellPrice,
                fullPrice = product.fullPrice,
            )
        )
    }

    private suspend fun setupEmptyView() {
        // The empty state is SEARCH only when there is no category and no applied filter. Either
        // one makes it FILTERS.
        searchTypeState.value = with(mutableSearchParams) {
            if (categoryId == null && appliedFilters.isEmpty()) {
                EmptyState.SEARCH
            } else {
                EmptyState.FILTERS
            }
        }
        // Viewed offers are fetched first and popular offers second, and both finish before the
        // content switches to EmptyState and the header is hidden.
        fetchViewedProducts()
        fetchPopularProducts()
        contentState.value = ContentState.EmptyState
        searchHeaderState.value = SearchHeader.Hidden
    }

    private suspend fun setupSearchHeader(searchHeader: SearchHeader) {
        // The corrected query is applied on every page, but the header below changes only on the
        // first page, so later pages keep the header shown with the first page.
        handleCorrectedQuery(searchHeader)

        if (!paginator.isFirstPage()) return
        searchHeaderState.value = searchHeader
        if (searchHeader is SearchHeader.WithSuggestion) {
            productListEvents.emit(SearchBarEvent.DefaultEvent)
        }
    }

    internal suspend fun updateSearchResults(
        productsPage: ProductsPage
    ) {
        // The page is appended before the empty check below, so the check sees all pages loaded so
        // far, not just this one.
        products.addAll(productsPage.products)
        val newSearchHeader = productsPage.categoryHeaderData
        val correctedQuery = (newSearchHeader as? SearchHeader.WithSuggestion)
            ?.suggestion as? SearchSuggestion.CorrectedSuggestion
        val isCorrected = correctedQuery != null
        // For example, a CorrectedSuggestion with original "iphon" and corrected "iphone" reports
        // query "iphone", original "iphon" and flag 1. Without a correction, the query comes from
        // the permanent params, the original query is null and the flag is 0.
        val query = if (isCorrected) {
            correctedQuery?.correctedQuery
        } else {
            analyticsParams.permanentSearchParams.query
        }
        val originalQuery = if (isCorrected) correctedQuery?.originalQuery else null

        val event = KEAnalytics.createEvent(
            EventTypes.SEARCH_RESULTS,
            SearchResultsProperties(
                productsPage.totalCount,
                query,
                productsPage.certificateId,
                productsPage.currentCategory?.id,
                if (productsPage.currentCategory?.isFullMatch == true) 1 else 0,
                if (isCorrected) 1 else 0,
                originalQuery,
                PageType.getPageType(analyticsParams.productListType).value
            )
        )
        // The event is only queued here. It is reported when updateSearchParams next runs.
        analyticsParams.pendingEvents.add(event)
        hasNextPage = productsPage.isAdultContent
        productsPage.offerCategories?.let { offer ->
            productListEvents.emit(SearchBarEvent.SetupOffer(offer))
        }

        // An empty later page after non-empty ones still shows content, because products keeps the
        // earlier pages.
        if (products.isEmpty()) {
            setupEmptyView()
        } else {
            setupSearchHeader(newSearchHeader)
            // The adult dialog is requested only for adult content on the first page, when
            // errorProvider returns null and the user is logged in.
            contentState.value = ContentState.ContentState(
                products = products.toList(),
                metadata = productsPage.totalCount,
                showAdultDialog = productsPage.isAdultContent && errorProvider() == null && isLoggedIn() && paginator.isFirstPage()
            )
        }
    }

    internal suspend fun updateFilterReset() {
        // Runs only for the first page. Filters stay enabled when products exist, or when an empty
        // result came from a category or applied filters. They are disabled only for an empty
        // search with neither.
        if (paginator.isFirstPage()) {
            val enableFilters = products.isNotEmpty() || (products.isEmpty() &&
                    (mutableSearchParams.categoryId != null || mutableSearchParams.appliedFilters.isNotEmpty()))
            productListEvents.emit(SearchBarEvent.RegulateFiltersAvailability(enableFilters))
        }
    }
}
