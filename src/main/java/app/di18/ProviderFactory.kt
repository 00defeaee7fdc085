package app.di18

import coroutines.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.DispatcherSettings

class ProviderFactory : Function2<Scope, ParametersHolder, DispatcherProvider> {
    /**
     * DispatcherSettings must be defined in a loaded module; otherwise resolving
     * DispatcherProvider throws here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DispatcherProvider {
        return DispatcherProvider(
            scope.get<DispatcherSettings>(),
        )
    }

}
