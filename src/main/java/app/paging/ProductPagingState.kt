/*
 * Tracks pagination for the product list: the current page, whether a load is running, whether the
 * last load came back empty, and a page size read from remote config at construction.
 */
package app.paging

import experiments.ExperimentFlagBase

import kotlin.reflect.KClass

class ProductPagingState(experimentFlagBase: ExperimentFlagBase) : PagingState {
    override var page: Int = 0
    override var isLoading: Boolean = false
    override var isExhausted: Boolean = false
    override var pageSize = 10

    init {
        // Page size comes from the experiment flags; missing or non-positive values keep the default
        val key = "product_list_items_per_page"
        val config = experimentFlagBase.remoteConfig
        val type: KClass<*> = Long::class
        val value = when (type) {
            String::class -> config.getString(key)
            Boolean::class -> config.getBoolean(key)
            Long::class -> config.getLong(key)
            Double::class -> config.getDouble(key)
            else -> throw Exception("wrong argument type supplied")
        } as Long?
        if (value != null && value > 0L) {
            pageSize = value.toInt()
        }
    }

    override fun isFirstPage() = page == 0

    override fun onPageLoaded(loadedListSize: Int) {
        // An empty page marks the list exhausted, but the page counter still advances, so page
        // counts loads, not non-empty pages.
        isExhausted = loadedListSize == 0
        page++
    }

    /**
     * pageSize is left untouched, so the remote-config value survives a reset.
     */
    override fun reset() {
        page = 0
        isExhausted = false
        isLoading = false
    }

}
