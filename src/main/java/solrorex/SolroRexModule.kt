package solrorex

import definition.BeanDefinitionParams
import org.koin.core.definition.Kind
import org.koin.core.module.Module as DependencyContainer
import dsl.module
import rennemex.presentation.RenneMexViewModel
import registration.registerFactory
import registry.ScopeRegistry
import ui.render.ContentRenderer

/**
 * Both definitions are factories under the root qualifier with no name.
 */
val solroRexModule: DependencyContainer = module {
    // The content factory resolves RenneMexViewModel through the scope, so it depends on
    // the second registration below.
    registerFactory(
        BeanDefinitionParams(ScopeRegistry.ROOT_QUALIFIER, ContentRenderer::class, null, FragmentFactory, Kind.Factory),
        this
    )
    registerFactory(
        BeanDefinitionParams(ScopeRegistry.ROOT_QUALIFIER, RenneMexViewModel::class, null, FactoryProvider, Kind.Factory),
        this
    )
}
