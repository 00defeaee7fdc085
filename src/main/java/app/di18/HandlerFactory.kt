package app.di18

import app.analytics8.AnalyticsInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.AnalyticsSettings

class HandlerFactory : Function2<Scope, ParametersHolder, AnalyticsInitializer> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsInitializer {
        // AnalyticsSettings must be resolvable in the scope; call-site parameters are ignored.
        return AnalyticsInitializer(scope.get<AnalyticsSettings>())
    }

}
