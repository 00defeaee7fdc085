/*
 * Binds ApiConfigSource to an ApiConfigProvider that reads the shared single ApiConfigStore.
 */
package app.di14

import app.config2.ApiConfigStore
import config.ApiConfigSource
import org.koin.core.definition.Definition
import splash.ApiConfigProvider

val apiConfigSourceDefinition: Definition<ApiConfigSource> = {
    ApiConfigProvider(get<ApiConfigStore>())
}
