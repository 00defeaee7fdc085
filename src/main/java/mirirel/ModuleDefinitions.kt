package mirirel

import ui.callback.HintEventListener
import navigation.Navigator
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import app.productdescription.ProductDescriptionScreen
import app.productdescription.ProductDescriptionViewModel
import productdescriptionapi.ProductDescriptionArgs

val productDescriptionModule = module {
    // Callers pass params, then router, in that order. Both go to a new view model for each
    // screen.
    factory<ProductDescriptionArgs> { (
        params: ProductDescriptionArgs.Params,
        router: Navigator.Router
    ) ->
        ProductDescriptionScreen(
            viewModel = get<ProductDescriptionViewModel> { parametersOf(params, router) }
        )
    }

    factory<ProductDescriptionViewModel> { (
        params: ProductDescriptionArgs.Params,
        router: Navigator.Router
    ) ->
        ProductDescriptionViewModel(
            repository = get<HintEventListener> { parametersOf(params.listener) },
            params = params,
            router = router,
        )
    }
}
