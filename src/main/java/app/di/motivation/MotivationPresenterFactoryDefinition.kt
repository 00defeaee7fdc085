/*
 * Koin definition that builds a MotivationPresenter from caller-supplied Args and Dependencies
 * plus a DeepLinkHandler and ButtonEvents from the scope.
 */
package app.di.motivation

import app.screen.viewmodel.CompositionViewModel
import di.navigation.DeepLinkHandler
import app.analytics.buttons.ButtonEvents
import motivationui.MotivationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.productactions.ProductActions

/**
 * Reads Args at index 0 and Dependencies at index 1. Callers must use this order in
 * parametersOf.
 */
object MotivationPresenterFactoryDefinition: Function2<Scope, ParametersHolder, MotivationPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): MotivationPresenter {
        val args = params.elementAt<ProductActions.Args>(0, ProductActions.Args::class)
        val dependencies = params.elementAt<CompositionViewModel.Dependencies>(1, CompositionViewModel.Dependencies::class)
        // ButtonEvents is bound as a factory in MotivationModule, so each presenter gets its own
        // ButtonEvents wrapping the scope's EventTarget.
        return MotivationPresenter(
            scope.get<DeepLinkHandler>(),
            scope.get<ButtonEvents>(),
            args,
            dependencies
        )
    }
}
