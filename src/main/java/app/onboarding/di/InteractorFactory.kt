/*
 * Builds an ImpressionTracker; its ScreenContext is resolved with the single String from
 * mainScopeNameProvider, while the other three dependencies come from the scope without
 * parameters.
 */
package app.onboarding.di

import analytics.events2.ImpressionTracker
import events.EventTarget
import impressions.ImpressionConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.NullableBooleanProvider
import screen.ScreenContext

internal val interactorFactory: (Scope, ParametersHolder) -> ImpressionTracker = { koinScope, _ ->
    ImpressionTracker(
        koinScope.get<ScreenContext>(parameters = mainScopeNameProvider),
        koinScope.get<ImpressionConfig>(),
        koinScope.get<EventTarget>(),
        koinScope.get<NullableBooleanProvider>()
    )
}
