package app.di14

import network.ClientInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val ApiConfigModule: Module = module {
    // Only the store is single; every other definition is rebuilt per resolution.
    single(definition = apiConfigStoreDefinition)
    factory(definition = apiConfigRepositoryDefinition)
    // Name must match the qualifier in apiConfigServiceDefinition.
    factory(named("retrofit.api.config"), definition = apiConfigRetrofitDefinition)
    factory { ClientInterceptor(get()) }
    factory(definition = apiConfigServiceDefinition)
    factory(definition = userCityGatewayDefinition)
    factory(definition = apiConfigSourceDefinition)
    factory(definition = servicesResolverDefinition)
    factory(definition = userCityStorageDefinition)
}
