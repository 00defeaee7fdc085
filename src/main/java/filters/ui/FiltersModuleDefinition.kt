/*
 * Registers a Koin factory for FilterUpdateListener under the root scope qualifier. The factory
 * ignores its parameters and returns the listener this class was built with, so each lookup yields
 * that one object. Call invoke on the module for the definition to be added.
 */
package filters.ui

import app.analytics.buffer.KoinScope
import definition.BeanDefinitionParams
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import params.DefinitionParameters
import registration.AppendList
import registry.ScopeRegistry

class FiltersModuleDefinition(private val listener: FilterUpdateListener) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition: KoinScope.(DefinitionParameters) -> FilterUpdateListener = { _ ->
            listener
        }
        AppendList.add(
            BeanDefinitionParams(
                ScopeRegistry.rootScopeQualifier,
                FilterUpdateListener::class,
                null,
                definition,
                Kind.Factory
            ),
            module
        )
    }
}
