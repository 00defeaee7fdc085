/*
 * Registers Koin factories for the product description screen. The content factory passes its args
 * and router on, in the same order, to the view model factory. That factory resolves a
 * HintEventListener from the args' listener. Each resolution builds new instances.
 */
package mirirel

import ui.callback.HintEventListener
import app.screen.viewmodel.CompositionViewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import app.productdescription.ProductDescriptionScreen
import app.productdescription.ProductDescriptionViewModel
import app.productdescription.ProductDescriptionContent

val productDescriptionModule = module {
    // Parameters are destructured by position, so callers must pass args first and the router
    // second.
    factory<ProductDescriptionContent> { (
        params: ProductDescriptionContent.Args,
        router: CompositionViewModel.Dependencies
    ) ->
        ProductDescriptionScreen(
            viewModel = get<ProductDescriptionViewModel> { parametersOf(params, router) }
        )
    }

    // The repository is resolved from the container with params.listener as its parameter, so the
    // listener in the args decides which listener the view model gets.
    factory<ProductDescriptionViewModel> { (
        params: ProductDescriptionContent.Args,
        router: CompositionViewModel.Dependencies
    ) ->
        ProductDescriptionViewModel(
            repository = get<HintEventListener> { parametersOf(params.listener) },
            args = params,
            dependencies = router,
        )
    }
}
