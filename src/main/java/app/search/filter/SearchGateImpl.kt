/*
 * Gate that opens only when the screen was launched from search, the search experiment flag is on,
 * and the list type is SEARCH_RESULTS.
 */
package app.search.filter

import experiments.ExperimentFlagBase
import tr0.ProductListTypeV2 as ProductListType
import app.search.screen.SearchScreen

/**
 * Решение только по данным, доступным сразу в момент создания.
 */
internal class SearchGateImpl(
    private val productListType: ProductListType,
    private val launchedFromSearch: Boolean,
    expFlags: ExperimentFlagBase,
) : SearchGate {

    /**
     * The flag is read once at construction, so later flag changes are not seen.
     */
    private val isExperimentEnabled = expFlags.isEnabled(SearchScreen().name)

    override operator fun invoke(): Boolean {
        return launchedFromSearch &&
                isExperimentEnabled &&
                productListType == ProductListType.SEARCH_RESULTS
    }
}
