package app.di3

import app.analytics.buffer.KoinScope
import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider
import gv.DefinitionParameters

object ConstantSingleDefinition : Function2<KoinScope, DefinitionParameters, DispatcherProvider> {
    override fun invoke(
        scope: KoinScope,
        params: DefinitionParameters
    ): DispatcherProvider {
        // Scope and parameters are ignored; the provider always comes from
        // DefaultDispatcherProvider.
        return DefaultDispatcherProvider
    }
}
