/*
 * Declares the cities dependency module: one definition function registers four bindings, each at
 * the root qualifier, unnamed and as a factory. They chain together, since CitiesViewModel asks
 * for SerializableProvider and CityEventSource, and SerializableProvider is served by
 * CitiesRepositoryDefinition, which in turn asks for CitiesApi.
 */
package cities

import api.CitiesApi
import app.callbacks2.SerializableProvider
import app.cities.CitiesViewModel
import cityevents.CityEventSource
import definitions.BeanDefinitionParams
import org.koin.core.definition.Kind
import org.koin.core.module.Module as DependencyContainer
import modules.createModule
import registration.AppendList
import registry.ScopeRegistry

object CitiesModule {
    val module = createModule(CitiesModuleDefinition)

    object CitiesModuleDefinition : Function1<DependencyContainer, Unit> {
        override fun invoke(module: DependencyContainer) {
            val rootQualifier = ScopeRegistry.ROOT_QUALIFIER
            // Kind.Factory means every lookup runs the definition again, so each view model gets
            // its own gateway, API proxy and event source.
            val factory = Kind.Factory

            AppendList.register(
                BeanDefinitionParams(
                    qualifier = rootQualifier,
                    clazz = CitiesViewModel::class,
                    name = null,
                    definition = CitiesViewModelDefinition,
                    kind = factory
                ),
                module
            )
            AppendList.register(
                BeanDefinitionParams(
                    qualifier = rootQualifier,
                    clazz = CitiesApi::class,
                    name = null,
                    definition = CitiesApiDefinition,
                    kind = factory
                ),
                module
            )
            // Requests for SerializableProvider are answered by CitiesRepositoryDefinition, which
            // returns a CitiesGatewayImpl.
            AppendList.register(
                BeanDefinitionParams(
                    qualifier = rootQualifier,
                    clazz = SerializableProvider::class,
                    name = null,
                    definition = CitiesRepositoryDefinition,
                    kind = factory
                ),
                module
            )
            // BooleanCallback and EventTarget, which ServiceDefinition needs, are not registered
            // here and have to be resolvable from another loaded module.
            AppendList.register(
                BeanDefinitionParams(
                    qualifier = rootQualifier,
                    clazz = CityEventSource::class,
                    name = null,
                    definition = ServiceDefinition,
                    kind = factory
                ),
                module
            )
        }
    }
}
