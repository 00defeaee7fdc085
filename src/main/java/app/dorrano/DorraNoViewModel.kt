package app.dorrano

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.home.blocks.UzumPlayState
import app.home.blocks.UzumPlayStatus
import basket.ChangeBasketQuantityUseCase
import basketcheck.ProductBasketCheckCacheUseCase
import cart.AddToCartProductUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import paging.DorraNoPagingSourceFactory
import ru.mivevik.feature.view_products_list.ProductsActionsRepository
import uzumplay.UzumPlayRepository
import widgets.MainPageWidgetsRepository
import widgets.VerticalOfferAnalytics

class DorraNoViewModel(
    pagingSourceFactory: DorraNoPagingSourceFactory,
    private val dorraNoId: Long,
    val productRepository: ProductsActionsRepository,
    private val addToCartProductUseCase: AddToCartProductUseCase,
    private val uzumPlayRepository: UzumPlayRepository,
    private val mainPageWidgetsRepository: MainPageWidgetsRepository,
    private val changeBasketQuantityUseCase: ChangeBasketQuantityUseCase,
    private val productBasketCheckCacheUseCase: ProductBasketCheckCacheUseCase,
    private val dorraNoAnalytics: VerticalOfferAnalytics,
) : ViewModel() {

    val events = MutableSharedFlow<Any>()

    /**
     * Starts as LOAD with no items until fetchUzumPlayItems sets SUCCESS or ERROR.
     */
    val uzumPlayLiveData = MutableStateFlow(UzumPlayState(null, UzumPlayStatus.LOAD))

    /**
     * cachedIn keeps loaded pages in viewModelScope; combine emits only after both sources have
     * emitted once, then a new pair whenever either changes.
     */
    val contentFlow = combine(
        Pager(PagingConfig(pageSize = 2), pagingSourceFactory = pagingSourceFactory).flow
            .cachedIn(viewModelScope)
            .map { pagingData -> pagingData },
        uzumPlayLiveData
    ) { products, uzumPlayState -> products to uzumPlayState }

    suspend fun fetchUzumPlayItems() {
        // A thrown fetch and a list under five items both end in ERROR instead of propagating.
        val items = runCatching {
            withContext(Dispatchers.IO) { uzumPlayRepository.getItems() }
        }.getOrNull()
            // The block is shown only when at least five items are available
            ?.takeIf { it.size >= 5 }

        if (items != null) {
            // sortedBy is stable and false sorts before true, so unviewed items lead in fetched
            // order; positions are renumbered from zero, e.g. [viewed A, new B] gives B=0, A=1.
            val sortedItems = items
                .sortedBy { it.isViewed }
                .mapIndexed { index, item -> item.copy(position = index) }
            uzumPlayLiveData.value = UzumPlayState(sortedItems, UzumPlayStatus.SUCCESS)
            return
        }
        uzumPlayLiveData.value = UzumPlayState(null, UzumPlayStatus.ERROR)
    }
}
