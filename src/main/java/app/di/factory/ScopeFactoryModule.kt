/*
 * Declares the search and spellchecker factory definitions as one module. Each definition is
 * appended to the container under the root qualifier with Kind.Factory, so every lookup runs its
 * factory again and yields a new instance. The factories resolve one another through the scope at
 * lookup time. SpellcheckerView needs SpellcheckerViewModel, which needs ProductListConfig, and
 * SearchRequestFactory needs SearchGate.
 */
package app.di.factory

import app.search.filter.SearchGate
import app.search.filter.SearchRequestFactory
import definitions.BeanDefinitionParams
import org.koin.core.definition.Kind
import org.koin.core.module.Module as DependencyContainer
import modules.createModule
import ps0.ProductListConfig
import registration.AppendList
import registry.ScopeRegistry
import searchbar.SearchInteractor
import spellchecker.SpellcheckerView
import spellchecker.SpellcheckerViewModel

object ScopeFactoryModule {

    /**
     * Initialized when ScopeFactoryModule is first accessed, by handing the definition function
     * below to createModule.
     */
    val module = createModule(ScopeFactoryModuleDefinition)

    private object ScopeFactoryModuleDefinition : Function1<DependencyContainer, Unit> {
        override fun invoke(container: DependencyContainer) {
            // In every entry here the third argument is null and the fourth is the factory, a
            // function of the scope and the lookup's parameters.
            AppendList.append(
                BeanDefinitionParams(
                    ScopeRegistry.ROOT_QUALIFIER,
                    SearchGate::class,
                    null,
                    ScopeKeyFactory,
                    Kind.Factory
                ),
                container
            )
            // Resolving SearchRequestFactory also resolves SearchGate through the entry above,
            // passing along the same product list type and flag.
            AppendList.append(
                BeanDefinitionParams(
                    ScopeRegistry.ROOT_QUALIFIER,
                    SearchRequestFactory::class,
                    null,
                    ScopeProviderFactory,
                    Kind.Factory
                ),
                container
            )
            // Requires two parameters, args then dependencies; ConfigScopeFactory supplies them
            // through DependencyHolder.
            AppendList.append(
                BeanDefinitionParams(
                    ScopeRegistry.ROOT_QUALIFIER,
                    SpellcheckerViewModel::class,
                    null,
                    ScopeDependencyFactory,
                    Kind.Factory
                ),
                container
            )
            // Callers must pass the spellchecker args at index 0 and the composition dependencies
            // at index 1.
            AppendList.append(
                BeanDefinitionParams(
                    ScopeRegistry.ROOT_QUALIFIER,
                    SpellcheckerView::class,
                    null,
                    ConfigScopeFactory,
                    Kind.Factory
                ),
                container
            )
            // The product list's results header is the spellchecker view built above.
            AppendList.append(
                BeanDefinitionParams(
                    ScopeRegistry.ROOT_QUALIFIER,
                    SearchInteractor::class,
                    null,
                    SearchInteractorFactory,
                    Kind.Factory
                ),
                container
            )
            // Also reached from the SpellcheckerViewModel tracker lookup, which passes the args'
            // productListType as its only parameter.
            AppendList.append(
                BeanDefinitionParams(
                    ScopeRegistry.ROOT_QUALIFIER,
                    ProductListConfig::class,
                    null,
                    ProviderScopeFactory,
                    Kind.Factory
                ),
                container
            )
        }
    }
}
