package app.di18

import app.analytics8.AnalyticsInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HandlerFactory : Function2<Scope, ParametersHolder, AnalyticsInitializer> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsInitializer {
        // Its event target, referrer settings and application come from the scope; call-site
        // parameters are ignored.
        return AnalyticsInitializer(scope.get(), scope.get(), scope.get())
    }

}
