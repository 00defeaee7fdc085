package searchbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import productlist.SearchBarListener
import searchheader.SearchHeaderState
import tr0.ProductListTypeV2

/**
 * The search bar above a product list's results. Koin builds it from [Params] and the hosting
 * screen's CompositionViewModel.Dependencies; it draws itself in [content] and shows each results
 * header state it is handed in [render].
 */
interface SearchInteractor {

    /**
     * scopeId is the search screen's scope (the one its view model gets), searchScopeId the
     * scope the list's view model keeps for the bar.
     */
    class Params(
        val scopeId: String,
        val searchScopeId: String,
        val listener: SearchBarListener,
        val productListType: ProductListTypeV2,
    )

    @Composable
    fun content(modifier: Modifier)

    fun render(state: SearchHeaderState)
}
