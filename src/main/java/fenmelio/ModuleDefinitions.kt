package fenmelio

import navigation.Navigator
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import app.product.badges.ProductBadgesView
import app.product.badges.ProductBadgesViewModel
import productbadgesapi.ProductBadges

val productBadgesModule = module {
    // The router must come from parametersOf, and each request builds a new view model.
    factory<ProductBadgesViewModel> { (router: Navigator.Router) ->
        ProductBadgesViewModel(router)
    }
    factory<ProductBadges> { (router: Navigator.Router) ->
        ProductBadgesView(
            get<ProductBadgesViewModel> { parametersOf(router) }
        )
    }
}
