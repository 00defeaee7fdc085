/*
 * Shows the search info bar for every header state except Hidden. The bar's visibility is set
 * first, and then the same state is passed to the fragment's searchInteractor to render.
 */
package productlist

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import searchheader.SearchHeaderState as ResultHeaderDomainState

internal class SearchHeaderRenderer(
    private val fragment: ProductListFragment
) : FlowCollector<ResultHeaderDomainState> {

    override suspend fun emit(value: ResultHeaderDomainState) {
        // Visibility toggle
        fragment.binding.searchInfoBar.visibility =
            if (value !is ResultHeaderDomainState.Hidden) View.VISIBLE else View.GONE

        // Execute side effects
        fragment.searchInteractor.render(value)
    }
}
