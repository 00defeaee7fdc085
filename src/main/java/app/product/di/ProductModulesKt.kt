/*
 * Declares a Koin module that builds CategoryTitledViewModel, ProductsViewModel and a
 * PageNavigator fresh on each request. Each takes its inputs from the parameters passed at
 * resolution time.
 */
package app.product.di

import app.auth.bridge.OnAuthResultListener
import app.auth.bridge.ProductCategoryAction
import app.auth.bridge.ProductIdAction
import app.auth.bridge.VoidAction
import app.category.ui.CategoryTitledViewModel
import app.screen.viewmodel.CompositionViewModel
import org.koin.core.parameter.parametersOf as parametersFor
import navigation2.PageNavigator
import navigation2.PageNavigatorImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import products.ProductsViewModel

val module: Module = module {
    // Parameters are destructured by position, so callers must pass categoryId, childTabId and
    // token in this order.
    factory { (categoryId: Long, childTabId: Long, token: String?) ->
        CategoryTitledViewModel(categoryId, childTabId, token)
    }
    // The category page's deals row, on the screen's scope and composition.
    factory { (params: ProductsViewModel.Params, dependencies: CompositionViewModel.Dependencies) ->
        ProductsViewModel(params, dependencies)
    }
    // Each of the four callbacks is resolved from the container with the same shopName, so all
    // four definitions must be able to take that one parameter.
    factory<PageNavigator> { (shopName: String?) ->
        PageNavigatorImpl(
                pushPage = get<ProductCategoryAction> { parametersFor(shopName) },
                navigateToRootPage = get<OnAuthResultListener> { parametersFor(shopName) },
                listener = get<ProductIdAction> { parametersFor(shopName) },
                onClose = get<VoidAction> { parametersFor(shopName) }
        )
    }
}
