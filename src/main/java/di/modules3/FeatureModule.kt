@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di.modules3

import app.categorytree.CategoryTreeViewModel
import app.filter.filterModule
import definition.BeanDefinitionParams
import definition.DefinitionKind
import org.koin.core.module.Module as DependencyContainer
import modules.module
import registration.AppendList
import registry.ScopeRegistry
import scope.fragment.FiltersLocalSource
import selector.CategorySelector

val searchModule: DependencyContainer = module {
    val rootQualifier = ScopeRegistry.ROOT_QUALIFIER
    val kind = DefinitionKind.Factory
    // All three definitions are root-scope factories, so every lookup builds a fresh instance.
    AppendList.append(BeanDefinitionParams(rootQualifier, CategorySelector::class, null, ComponentFactory, kind), this)
    AppendList.append(BeanDefinitionParams(rootQualifier, FiltersLocalSource::class, null, NamedFactory, kind), this)

    AppendList.append(BeanDefinitionParams(rootQualifier, CategoryTreeViewModel::class, null, ViewModelFactory, kind), this)

    // The filter module's definitions are loaded together with this module's.
    includedModules.addAll(arrayOf(filterModule))
}
