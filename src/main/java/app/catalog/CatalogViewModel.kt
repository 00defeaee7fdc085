/*
 * Keeps the catalog screen's data. A load starts as soon as the view model is built:
 * GetCategoriesCoroutine fills rootsFlow first and categoriesFlow second. Any exception from that
 * load is logged and raised once through errorEvent. Each flow keeps only its newest list for
 * collectors.
 */
package app.catalog

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loader.CategoriesLoader
import logging.Logger
import app.payment.api.RequestSender
import app.session.SessionHolder
import app.viewmodels.SingleLiveEvent
import com.caltetix.android.ui.catalog.data.CategoryItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import search.suggestion.TitledDeepLink

class CatalogViewModel(
    val prefs: SharedPreferences,
    val categoriesLoader: CategoriesLoader,
    val categoryRepository: RequestSender<List<CategoryItem>>,
    val settings: SessionHolder
) : ViewModel() {
    /**
     * A replay of 1 with no extra buffer and DROP_OLDEST means emit never suspends, and a late
     * collector still gets the newest list.
     */
    val categoriesFlow = MutableSharedFlow<List<CategoryItem>>(1, 0, BufferOverflow.DROP_OLDEST)
    val rootsFlow = MutableSharedFlow<List<TitledDeepLink>>(1, 0, BufferOverflow.DROP_OLDEST)
    val rootsState = rootsFlow.asSharedFlow()
    val errorEvent = SingleLiveEvent<Void?>()

    /**
     * This runs after the property initializers above, so the flows and errorEvent already exist
     * when load uses them.
     */
    init {
        load()
    }

    /** Loads the catalog: at construction, and again on the bad-internet dialog's repeat. */
    fun load() {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logger.e(Exception("Failed to load categories", throwable))
            errorEvent.setValue(null)
        }
        viewModelScope.launch(handler) { GetCategoriesCoroutine(this@CatalogViewModel).run() }
    }

    companion object {
        /**
         * Gives the item and every descendant the same l1Position, so a call with depth 4 writes 4
         * across the whole subtree.
         */
        fun assignDepth(categoryItem: CategoryItem, depth: Int) {
            categoryItem.l1Position = depth
            for (child in categoryItem.children) {
                assignDepth(child, depth)
            }
        }
    }
}
