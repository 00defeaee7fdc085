/*
 * Registers two scope types as root-qualified factory definitions, so each lookup builds a new
 * instance. DeclarationScope takes only a scope name, while ScopeWithArgs takes a name and its
 * Args. Both are given an EventTarget resolved from the scope.
 */
package app.di.scope

import definitions.BeanDefinitionParams
import org.koin.core.definition.Kind
import org.koin.core.module.Module as DependencyContainer
import modules.createModule
import registration.AppendList
import registry.ScopeRegistry
import scopes.DeclarationScope
import scopes.ScopeWithArgs

object ScopeModule {

    /**
     * Initialized on first access of ScopeModule by handing the definition function below to
     * createModule.
     */
    val module = createModule(ScopeModuleDefinition)

    private object ScopeModuleDefinition : Function1<DependencyContainer, Unit> {
        override fun invoke(container: DependencyContainer) {
            AppendList.append(
                BeanDefinitionParams(
                    ScopeRegistry.ROOT_QUALIFIER,
                    DeclarationScope::class,
                    null,
                    DeclarationScopeFactory,
                    Kind.Factory
                ),
                container
            )
            AppendList.append(
                BeanDefinitionParams(
                    ScopeRegistry.ROOT_QUALIFIER,
                    ScopeWithArgs::class,
                    null,
                    ScopeWithArgsFactory,
                    Kind.Factory
                ),
                container
            )
        }
    }
}
