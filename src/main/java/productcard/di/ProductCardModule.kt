/*
 * Registers the three product card definitions with Koin as factories, so every lookup builds a
 * new instance. Resolving a ListingRenderer chains into ProductListViewModel and then into
 * ProductCardViewModel.
 */
package productcard.di

import org.koin.dsl.module
import app.listing.presentation.ListingRenderer
import cardmodel.ProductCardViewModel
import product.list.ProductListViewModel

object ProductCardModule {

    val productCardModule = module {

        factory<ListingRenderer>(
            definition = ProductCardFactory
        )

        factory<ProductListViewModel>(
            definition = ProductCardDependenciesFactory
        )

        factory<ProductCardViewModel>(
            definition = ProductCardViewModelFactory
        )
    }
}
