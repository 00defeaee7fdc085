/*
 * Registers Koin factories for the product badges screen: the component factory takes a router,
 * resolves the view model with that same router and wraps it in ProductBadgesView, so each lookup
 * builds fresh instances.
 */
package fenmelio

import app.screen.viewmodel.CompositionViewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import app.product.badges.ProductBadgesView
import app.product.badges.ProductBadgesViewModel
import app.ui.status.ProductBadgesComponent

val productBadgesModule = module {
    // The router is a destructured resolution parameter, so callers must pass it through
    // parametersOf.
    factory<ProductBadgesViewModel> { (router: CompositionViewModel.Dependencies) ->
        ProductBadgesViewModel(router)
    }
    factory<ProductBadgesComponent> { (router: CompositionViewModel.Dependencies) ->
        ProductBadgesView(
            get<ProductBadgesViewModel> { parametersOf(router) }
        )
    }
}
