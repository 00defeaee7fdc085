package app.dorrano

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.flatMap
import analytics.events2.ConfigHolder
import analytics.events2.ProductImpressionTracker
import app.home.blocks.LoadState
import app.home.blocks.UzumPlayBlock
import app.mainpage.paging.DorraNoPagingSource
import app.model2.FavoriteData
import app.storage.KeyValueStorage
import app.streams.domain.GetStreams
import cart.AddToCartResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import product.source.CartRepository
import quick.cart.GetAddToCartAction

class DorraNoViewModel(
    paginatedOfferContent: () -> DorraNoPagingSource,
    endTime: Long,
    cartRepository: CartRepository,
    getAddToCartAction: GetAddToCartAction,
    analyticsTracker: KeyValueStorage,
    productImpressionTracker: ProductImpressionTracker,
    dependencyContainer: ConfigHolder,
    uzumPlayRepository: GetStreams,
) : ViewModel() {

    /** The section's category id. */
    val categoryId = endTime
    val productRepository = cartRepository
    val formCartAction = getAddToCartAction
    val productAnalytics = analyticsTracker
    val impressionTracker = productImpressionTracker
    val streamsAnalytics = dependencyContainer
    val uzumPlayInteractor = uzumPlayRepository

    val eventChannel = MutableSharedFlow<AddToCartResult>()

    /**
     * Starts as LOAD with no items until fetchUzumPlayItems sets SUCCESS or ERROR.
     */
    val uzumPlayLiveData = MutableStateFlow(UzumPlayBlock(null, LoadState.LOAD))

    /**
     * cachedIn keeps loaded pages in viewModelScope; combine emits only after both sources have
     * emitted once, then a new pair whenever either changes.
     */
    val contentFlow = combine(
        Pager(PagingConfig(pageSize = 2), pagingSourceFactory = paginatedOfferContent).flow
            .cachedIn(viewModelScope)
            .map { pagingData -> pagingData },
        uzumPlayLiveData
    ) { products, uzumPlayState -> products to uzumPlayState }

    /** The section's items, card blocks spread into their products, with the play block's current state. */
    val pagingDataFlow = contentFlow.map { (products, uzumPlayState) ->
        ItemsFlowCombiner(products.flatMap { ItemsFlowMapper()(it) }, uzumPlayState).combine()
    }

    /** Adds the product to the cart; the result goes out on eventChannel. */
    fun selectProduct(productId: Long) {
        viewModelScope.launch { AddProductToCartAction(this@DorraNoViewModel, productId)() }
    }

    fun toggleFavorite(isFavorite: Boolean, product: FavoriteData) {
        viewModelScope.launch { ToggleFavoriteCoroutine(isFavorite, this@DorraNoViewModel, product).run() }
    }

    suspend fun fetchUzumPlayItems() {
        // A thrown fetch and a list under five items both end in ERROR instead of propagating.
        val items = runCatching {
            withContext(Dispatchers.IO) { uzumPlayInteractor() }
        }.getOrNull()
            // The block is shown only when at least five items are available
            ?.takeIf { it.size >= 5 }

        if (items != null) {
            // The streams keep the order they were fetched in (a stream item has no viewed flag or
            // position here).
            val sortedItems = items
            uzumPlayLiveData.value = UzumPlayBlock(sortedItems, LoadState.SUCCESS)
            return
        }
        uzumPlayLiveData.value = UzumPlayBlock(null, LoadState.ERROR)
    }
}
