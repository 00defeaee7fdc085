/*
 * Koin definition that builds a ProductDescriptionDetailsViewModel from two caller-supplied
 * parameters and three services resolved from the current scope.
 */
package app.di.hinter

import app.auth.bridge.VoidAction
import app.screen.viewmodel.CompositionViewModel
import app.feature.flags.FeatureGate
import app.analytics.events.ScreenEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import product.description.details.ProductDescriptionDetailsScreen
import product.description.details.ProductDescriptionDetailsViewModel

/**
 * Builds the view model from positional Koin parameters: index 0 must be the screen Args and index
 * 1 the Dependencies, in that order.
 */
object HinterFactoryDefinition : Function2<Scope, ParametersHolder, ProductDescriptionDetailsViewModel> {
    /**
     * HinterModule registers this object as a factory, so Koin runs it again on every request and
     * nothing is cached between calls.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ProductDescriptionDetailsViewModel {
        val args = params.elementAt<ProductDescriptionDetailsScreen.Args>(0, ProductDescriptionDetailsScreen.Args::class)
        val dependencies = params.elementAt<CompositionViewModel.Dependencies>(1, CompositionViewModel.Dependencies::class)
        // The VoidAction is resolved with args.scopeId passed on as its own parameter, which ties
        // it to the screen those Args describe.
        return ProductDescriptionDetailsViewModel(
            scope.get<VoidAction> { parametersOf(args.scopeId) },
            scope.get<ScreenEvents>(),
            args,
            scope.get<FeatureGate>(),
            dependencies,
        )
    }
}
