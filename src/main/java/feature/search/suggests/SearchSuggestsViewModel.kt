/*
 * Turns search-bar text into grouped suggests and handles taps on them. Edits land in queryState.
 * queryFlow normalizes and debounces them, networkSuggestBlocks loads network groups for each
 * query, and suggestsBlocks merges those groups with saved text history and viewed products into
 * one ordered, numbered list. Each click or history handler launches a coroutine in viewModelScope
 * with errorHandler. Navigation leaves only through the events shared flow, so the screen must
 * collect events for taps to navigate. The helper actions receive this view model and reach its
 * analytics, events and repositories.
 */
package feature.search.suggests

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.suggest.CategorySuggest
import search.suggest.ProductSuggest
import search.suggest.ShopSuggest
import search.suggest.TextSuggest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlin.random.Random
import kotlin.reflect.KClass
import experiments.ExperimentFlagBase
import reviews.di.ReviewsComponents
import reviews.di.ReviewsSources
import logging.Logger
import app.search.suggest2.SearchQuery
import app.search.suggest2.SuggestGroup
import app.search.suggest2.bindEach
import suggests.GetSuggestsFromNetwork
import search.history.ViewedProductsFlow
import search.suggests.history.CachedSuggestsFlow
import search.suggests.history.FindSuggestsFlow
import app.search.analytics.SearchSuggestTracker
import app.navigation5.NavigationEvent

class SearchSuggestsViewModel(
    initialSearchQuery: String,
    suggestConfig: ExperimentFlagBase,
    getSuggestsFromNetwork: GetSuggestsFromNetwork,
    val analytics: SearchSuggestTracker,
    internal val suggestsInteractor: ReviewsSources,
    internal val historyRepository: ReviewsComponents,
) : ViewModel() {

    /**
     * Holds the raw text as typed. snapshotFlow below re-reads it whenever it changes.
     */
    val queryState: MutableState<String> = mutableStateOf(initialSearchQuery)

    /**
     * queryFlow emits the text trimmed and lowercased, so "  Shoes " becomes "shoes", but only
     * after the debounce has passed without a new edit. queryFlow is cold, so combine and
     * networkSuggestBlocks each run their own collection of it.
     */
    @OptIn(FlowPreview::class)
    private val queryFlow: Flow<SearchQuery> = snapshotFlow {
        SearchQuery(
            query = queryState.value
                .trim()
                .lowercase(),
            limit = Random.nextInt(),
        )
    }
        .debounce(debounceMs(suggestConfig))

    /**
     * flatMapLatest cancels a network load that is still running when a newer query arrives. A
     * failure is logged and replaced by an empty list, so combine still receives a value and keeps
     * working.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val networkSuggestBlocks: Flow<List<SuggestGroup>> = queryFlow
        .flatMapLatest { query ->
            flow { emit(loadSuggests(query) { getSuggestsFromNetwork.loadSuggests(it) }) }
                .catch { cause ->
                    val query = try {
                        queryFlow.firstOrNull()
                    } catch (e: Exception) {
                        ""
                    }
                    Logger.instance.error(cause, "Error fetching search suggests by query=$query")
                    emit(emptyList())
                }
        }

    /**
     * combine emits nothing until all four sources have emitted once. After that it recomputes the
     * whole list whenever any one of them changes.
     */
    val suggestsBlocks: Flow<List<SuggestGroup>> = combine(
        queryFlow,
        networkSuggestBlocks,
        CachedSuggestsFlow(
            historyRepository.remote.dataStore
                .observeCount(suggestsInteractor.localSource.limit)
                .distinctUntilChanged()
        ),
        suggestsInteractor.localSource.let { historyConfig ->
            ViewedProductsFlow(
                historyConfig.settings.database.deliveryDao()
                    .observeById(historyConfig.limit)
                    .distinctUntilChanged(),
                historyConfig,
            )
        },
    ) { query, networkBlocks, recentHistory, viewedProducts ->
        val blocks: MutableList<SuggestGroup>
        // An empty query shows browsing blocks. Network TermGroups are dropped, recent history
        // goes first and viewed products go last. For example, network [Shop, Term, Product]
        // becomes [history, Shop, Product, viewed].
        if (query.query.isEmpty()) {
            val otherBlocks = networkBlocks.filter { it !is SuggestGroup.TermGroup }
            recentHistory.bindEach(query)
            viewedProducts.bindEach(query)
            blocks = otherBlocks.toMutableList()
            // Empty history or viewed-product blocks are left out rather than shown as empty
            // groups.
            if (viewedProducts.getItems().isNotEmpty()) {
                blocks.add(viewedProducts)
            }
            if (recentHistory.getItems().isNotEmpty()) {
                // The history block is inserted at index 0 after viewed products has been
                // appended, so it comes before the network blocks.
                blocks.add(0, recentHistory)
            }
        } else {
            // With a text query, empty-query blocks are dropped and local history matches lead the
            // history-matched (TermGroup) block. Network entries follow unless already present: local [a, b]
            // and network [b, c] give [a, b, c].
            val otherBlocks = networkBlocks.filter { it !is SuggestGroup.ProductGroup }
            // History suggests whose text contains the query
            val historySuggests = FindSuggestsFlow(
                historyRepository.remote.dataStore
                    .observeName("%${query.query}%")
                    .distinctUntilChanged(),
                query,
            ).firstOrNull()
                ?: throw Exception("textSuggestsHistoryRepository.findSuggests($query) is empty")
            // Only the first TermGroup from the network is merged. Any later TermGroups stay as
            // they are.
            val matchedHistory =
                otherBlocks.firstOrNull { it is SuggestGroup.TermGroup } as? SuggestGroup.TermGroup
            blocks = otherBlocks.toMutableList()
            if (matchedHistory == null) {
                blocks.add(0, SuggestGroup.TermGroup(historySuggests))
            } else {
                val mergedSuggests = historySuggests.toMutableList()
                mergedSuggests.addAll(matchedHistory.getItems().filter { it !in historySuggests })
                // The merged group replaces the network group at the same index, so the order of
                // blocks is kept.
                blocks[blocks.indexOf(matchedHistory)] = SuggestGroup.TermGroup(mergedSuggests)
            }
        }
        // Suggests are numbered from 1 across all blocks
        var position = 1
        // Two blocks of 2 and 3 suggests get positions 1–2 and 3–5. This runs on every emission,
        // so positions match the current order.
        for (block in blocks) {
            for (suggest in block.getItems()) {
                suggest.position = position
                position++
            }
        }
        blocks
    }

    /**
     * Reads the debounce delay from remote config as a Long under the fixed key. It falls back to
     * 100 ms when the config yields null.
     */
    private fun debounceMs(suggestConfig: ExperimentFlagBase): Long {
        val gateway = suggestConfig.remoteConfig
        val key = "suggest_debounce_value_ms"
        val type: KClass<*> = Long::class
        val value = when (type) {
            String::class -> gateway.getString(key)
            Boolean::class -> gateway.getBoolean(key)
            Long::class -> gateway.getLong(key)
            Double::class -> gateway.getDouble(key)
            else -> throw Exception("wrong argument type supplied")
        }
        return value as Long? ?: 100L
    }

    /**
     * Counts the suggests across all groups, for example groups of 3 and 2 give 5. It logs that
     * count with the query and returns the groups unchanged.
     */
    private suspend fun loadSuggests(
        query: SearchQuery,
        loader: suspend (SearchQuery) -> List<SuggestGroup>,
    ): List<SuggestGroup> {
        val blocks: List<SuggestGroup> = loader(query)
        val suggestCount = blocks.sumBy { it.getItems().size }
        analytics.logger.logSuggestReceivedEvent(query.query, suggestCount)
        return blocks
    }

    /**
     * This flow has no replay or buffer. An event emitted while nothing is collecting is dropped,
     * and otherwise emit waits for the collectors.
     */
    val events = MutableSharedFlow<NavigationEvent>()

    /**
     * Added to every launched job, so an exception inside a click or history action is logged
     * instead of propagating out of the scope.
     */
    val errorHandler = SuggestErrorHandler()

    /** Each edit of the search bar's text; the suggests follow it after the debounce. */
    fun updateSuggestsViaSearchQuery(query: String) {
        queryState.value = query
    }

    /** The history's DAO calls block, so the jobs that read or write it run on IO. */
    fun performSearchFromSearchBar(query: String) {
        viewModelScope.launch(errorHandler + Dispatchers.IO) { ProcessSearchContinuation(this@SearchSuggestsViewModel, query).invoke() }
    }

    /** A tapped text suggest is logged as selected and searched for. */
    fun processTextSuggestClick(suggest: TextSuggest) {
        viewModelScope.launch(errorHandler + Dispatchers.IO) {
            analytics.logTextSuggest(suggest, EventTypes.SUGGEST_SELECTED)
            ProcessSearchContinuation(this@SearchSuggestsViewModel, suggest.text).invoke()
        }
    }

    /**
     * No IO dispatcher is used here. This job only logs and emits, so it runs on the scope's
     * default dispatcher.
     */
    fun processProductSuggestClick(suggest: ProductSuggest) {
        viewModelScope.launch(errorHandler) { ProductSuggestClickAction(this@SearchSuggestsViewModel, suggest).run() }
    }

    fun processCategorySuggestClick(suggest: CategorySuggest) {
        viewModelScope.launch(errorHandler) { CategorySuggestClickAction(this@SearchSuggestsViewModel, suggest).run() }
    }

    fun processShopSuggestClick(suggest: ShopSuggest) {
        viewModelScope.launch(errorHandler) { ProcessShopSuggestClickContinuation(this@SearchSuggestsViewModel, suggest).invoke() }
    }

    fun removeSingleHistoryTextSuggest(suggest: TextSuggest) {
        viewModelScope.launch(errorHandler + Dispatchers.IO) { RemoveSingleHistoryTextContinuation(suggest, this@SearchSuggestsViewModel).invoke() }
    }

    fun clearTextSuggestsHistory() {
        viewModelScope.launch(errorHandler + Dispatchers.IO) { ClearTextHistoryJob(this@SearchSuggestsViewModel).run() }
    }

    fun clearViewedProductsSuggests() {
        viewModelScope.launch(errorHandler + Dispatchers.IO) { ClearViewedProductsJob(this@SearchSuggestsViewModel).run() }
    }
}
