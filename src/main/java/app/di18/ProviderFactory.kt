/*
 * Ignores both the scope and the call-site parameters and returns the DefaultDispatcherProvider
 * value, so every resolution yields that same reference rather than a new provider.
 */
package app.di18

import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProviderFactory : Function2<Scope, ParametersHolder, DispatcherProvider> {
    /**
     * The app's one DispatcherProvider, as app.di3's ConstantSingleDefinition hands it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DispatcherProvider {
        return DefaultDispatcherProvider
    }

}
