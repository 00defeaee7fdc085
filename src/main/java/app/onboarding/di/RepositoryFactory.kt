/*
 * Builds a ProductImpressionTracker from the scope's NullableBooleanProvider, ignoring parameters;
 * each resolution makes a new tracker.
 */
package app.onboarding.di

import analytics.events2.ProductImpressionTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.NullableBooleanProvider

internal val repositoryFactory: (Scope, ParametersHolder) -> ProductImpressionTracker = { koinScope, _ ->
    ProductImpressionTracker(koinScope.get<NullableBooleanProvider>())
}
