/*
 * Builds a RenneMexViewModel from a definition parameter set whose index 0 holds a Fragment and
 * index 1 a CompositionViewModel.Dependencies; other types fail the casts with ClassCastException.
 * It hands the view model a factory that resolves a ListingRenderer from the scope per product
 * list type.
 */
package solrorex

import androidx.fragment.app.Fragment
import app.analytics.buffer.KoinScope
import app.listing.presentation.ListingRenderer
import app.screen.viewmodel.CompositionViewModel
import app.util2.formatArgs
import parameters.DefinitionParameters
import rennemex.presentation.RenneMexViewModel
import product.card2.ProductListType2
import product.card2.ProductType

internal object FactoryProvider : (KoinScope, DefinitionParameters) -> RenneMexViewModel {

    override fun invoke(scope: KoinScope, parameterSet: DefinitionParameters): RenneMexViewModel {
        val fragment = parameterSet.get(0, Fragment::class) as Fragment
        val dependencies = parameterSet.get(1, CompositionViewModel.Dependencies::class) as CompositionViewModel.Dependencies

        // Runs only when the view model calls it; each call asks scope.a anew, passing ListingArgs
        // with ProductType.Product and the given type.
        val containerListingViewModelFactory: (ProductListType2) -> ListingRenderer = { type ->
            scope.a(
                { formatArgs(
                    fragment,
                    ListingRenderer.ListingArgs(ProductType.Product, type),
                    dependencies
                ) },
                ListingRenderer::class,
                null
            ) as ListingRenderer
        }

        return RenneMexViewModel(
            containerFactory = containerListingViewModelFactory,
            dependencies = dependencies,
        )
    }
}
