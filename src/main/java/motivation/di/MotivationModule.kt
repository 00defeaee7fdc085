/*
 * Registers a Koin module for the product list screen. The gateway, repository and count listener
 * are bound as factories, so each lookup builds a new instance, and the view model goes through
 * the Koin view-model DSL.
 */
package motivation.di

import app.analytics.buffer.factory
import app.search.productlist.ProductCountListener
import app.search.productlist.ProductListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import search.data.SearchGateway
import search.repository.ProductsRepository

val motivationModule = module {
    factory<SearchGateway>(definition = MotivationRepositoryFactory)

    factory<ProductsRepository>(definition = UseCaseFactory)

    factory<ProductCountListener>(definition = ViewStateFactory)

    viewModel<ProductListViewModel>(definition = ViewModelFactory)
}
