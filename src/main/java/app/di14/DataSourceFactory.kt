/*
 * Builds a ServicesResolver backed by whichever ApiConfigSource Koin binds.
 */
package app.di14

import config.ApiConfigSource
import org.koin.core.definition.Definition
import splash.ServicesResolver

val servicesResolverDefinition: Definition<ServicesResolver> = {
    ServicesResolver(get<ApiConfigSource>())
}
