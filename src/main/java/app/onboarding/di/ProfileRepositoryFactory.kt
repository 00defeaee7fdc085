/*
 * Builds a ConfigHolder around the scope's EventTarget and ignores any resolution parameters.
 */
package app.onboarding.di

import analytics.events2.ConfigHolder
import events.EventTarget
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val profileRepositoryFactory: (Scope, ParametersHolder) -> ConfigHolder = { koinScope, _ ->
    ConfigHolder(
        koinScope.get<EventTarget>()
    )
}
