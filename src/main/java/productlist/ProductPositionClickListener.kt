package productlist

import app.callback.ProductCountListener
import ru.mivevik.api.model.Product

internal class ProductPositionClickListener(
    private val fragment: ProductListFragment,
) : ProductCountListener {
    override fun onCount(
        product: Product,
        position: Int,
    ) {
        val viewModel = fragment.viewModel
        val query = viewModel.mutableSearchParams.query
        // hasFilters is always true here, whatever the search params hold. Only the query is read
        // from them.
        viewModel.analyticsParams.trackImpression(
            product = product,
            position = position,
            query = query,
            hasFilters = true,
        )
    }
}
