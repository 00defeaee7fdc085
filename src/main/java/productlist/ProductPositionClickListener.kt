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
        val query = viewModel.mutableSearchParams.correctedQuery
        // The card reports a finished onboarding scroll here, so the impression is an onboarding
        // one. Only the query is read from the search params.
        viewModel.analyticsParams.trackImpression(
            product = product,
            position = position,
            query = query,
            isOnboardingScroll = true,
        )
    }
}
