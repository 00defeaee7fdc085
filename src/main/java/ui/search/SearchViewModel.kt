package ui.search

import androidx.lifecycle.ViewModel
import app.search.filter.SearchGate
import app.search.params.ProductListType
import app.search.params.SearchParams
import kotlinx.coroutines.flow.MutableStateFlow

class SearchViewModel(
    var categoryId: Long?,
    val permanentSearchParams: SearchParams,
    val productListType: ProductListType,
    val sortParams: SearchGate?
) : ViewModel() {

    /**
     * Starts false, so the filter button stays hidden until a value is emitted.
     */
    val filtersEnabled = MutableStateFlow(false)

}
