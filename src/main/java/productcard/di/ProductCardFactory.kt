/*
 * Produces the ListingRenderer for a listing by resolving a new ProductListViewModel and wrapping
 * it in ProductListContent.
 */
package productcard.di

import androidx.fragment.app.FragmentActivity
import app.listing.presentation.ListingRenderer
import app.listing.presentation.ListingRenderer.ListingArgs
import app.screen.viewmodel.CompositionViewModel.Dependencies
import app.util2.CoreUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.list.ProductListContent
import product.list.ProductListViewModel

object ProductCardFactory : (Scope, ParametersHolder) -> ListingRenderer {
    override fun invoke(scope: Scope, params: ParametersHolder): ListingRenderer {
        val (activity: FragmentActivity, args: ListingArgs, dependencies: Dependencies) = params
        return ProductListContent(
            scope.get<ProductListViewModel> {
                // This lambda supplies the parameters for that lookup.
                // ProductCardDependenciesFactory destructures whatever formatArgs returns as
                // activity, args and dependencies, in that order.
                CoreUtils.formatArgs(activity, args, dependencies)
            }
        )
    }
}
