/*
 * Holds the search screen's parameters; categoryId stays writable for fragment callbacks, and
 * filtersEnabled starts false until the fragment emits a value.
 */
package ui.search

import androidx.lifecycle.ViewModel
import app.search.filter.SearchGate
import search.params.PermanentSearchParams
import kotlinx.coroutines.flow.MutableStateFlow
import tr0.ProductListTypeV2

class SearchViewModel(
    var categoryId: Long?,
    val permanentSearchParams: PermanentSearchParams,
    val productListType: ProductListTypeV2,
    val sortParams: SearchGate?
) : ViewModel() {

    val filtersEnabled = MutableStateFlow(false)

}
