/*
 * Wires the config-loading graph into Koin. The config store is registered as a single shared
 * instance; the repository, Retrofit, service, gateway, resolver, source and city storage are
 * factories, so each is rebuilt on every lookup. The Retrofit is registered under the
 * "retrofit.api.config" qualifier, and the service definition must ask for that same name.
 */
package app.di14

import app.graphql.GraphQlClientFactory
import com.apollographql.apollo3.ApolloClient
import config.BackendType
import network.ClientInterceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import splash.ServicesResolver

val ApiConfigModule: Module = module {
    single(definition = apiConfigStoreDefinition)
    factory(definition = apiConfigRepositoryDefinition)
    factory(named("retrofit.api.config"), definition = apiConfigRetrofitDefinition)
    factory { ClientInterceptor(get()) }
    factory(definition = apiConfigServiceDefinition)
    factory(definition = userCityGatewayDefinition)
    factory(definition = apiConfigSourceDefinition)
    factory(definition = servicesResolverDefinition)
    factory(definition = userCityStorageDefinition)
    // The GraphQL gateways' client: the graphQl address of the config, through the API's OkHttp client.
    single<ApolloClient> {
        // Because this is a single, the value from getServices() is read once, when the client is
        // first requested, and that client is then reused.
        GraphQlClientFactory.create(get<ServicesResolver>().getServices(), get<OkHttpClient>(named(BackendType.API)))
    }
}
