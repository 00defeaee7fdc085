/*
 * Builds an ApiConfigRepository from the Retrofit-backed ApiConfigService and the single
 * ApiConfigStore, the same store the provider reads.
 */
package app.di14

import app.config2.ApiConfigService
import app.config2.ApiConfigStore
import org.koin.core.definition.Definition
import splash.ApiConfigRepository

val apiConfigRepositoryDefinition: Definition<ApiConfigRepository> = {
    ApiConfigRepository(
        apiService = get<ApiConfigService>(),
        configStorage = get<ApiConfigStore>(),
    )
}
