/*
 * Builds a ProductSheetPresenter from a navigator and two flag providers in the scope, ignoring
 * any parameters; as a factory it gives a new presenter per get.
 */
package app.onboarding.di

import app.auth.bridge.ProductNavigator
import productsheet.ProductSheetPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.BooleanProvider
import product.NullableBooleanProvider

internal val formatterFactory: (Scope, ParametersHolder) -> ProductSheetPresenter = { koinScope, _ ->
    ProductSheetPresenter(
        router = koinScope.get<ProductNavigator>(),
        isExperimentEnabled = koinScope.get<NullableBooleanProvider>(),
        isSheetEnabled = koinScope.get<BooleanProvider>()
    )
}
