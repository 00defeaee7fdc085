/*
 * Builds an AnalyticsEventHolder around the scope's EventTarget in the same way as the
 * TrackerHolder, and any supplied parameters are ignored.
 */
package app.di18

import auth.analytics.AnalyticsEventHolder
import events.EventTarget
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UiFactory : Function2<Scope, ParametersHolder, AnalyticsEventHolder> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = AnalyticsEventHolder(
        analyticsEvent = module.get<EventTarget>(),
    )
}
