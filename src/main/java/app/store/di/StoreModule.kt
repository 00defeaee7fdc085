/*
 * Koin module that creates a new StoreRepository and Presenter on each request, passing one
 * CompositionViewModel.Dependencies parameter through so the Presenter's StoreController wraps a
 * repository built from it.
 */
package app.store.di

import app.screen.viewmodel.CompositionViewModel
import productprice.ProductPriceView as StoreController
import productprice.ProductPriceViewModel as StoreRepository
import reviews.ui.ReviewsScreenListener as Presenter
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val storeModule = module {
    factory<StoreRepository> { (args: CompositionViewModel.Dependencies) ->
        StoreRepository(
            args,
        )
    }

    factory<Presenter> { (attrs: CompositionViewModel.Dependencies) ->
        StoreController(
            get<StoreRepository> { parametersOf(attrs) },
        )
    }
}
