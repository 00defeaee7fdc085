/*
 * Creates the ApiConfigService from the Retrofit bound under "retrofit.api.config". Resolution
 * fails if this qualifier differs from the module's registration.
 */
package app.di14

import app.config2.ApiConfigService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val apiConfigServiceDefinition: Definition<ApiConfigService> = {
    val retrofit = get<Retrofit>(named("retrofit.api.config"))
    retrofit.create(ApiConfigService::class.java)
}
