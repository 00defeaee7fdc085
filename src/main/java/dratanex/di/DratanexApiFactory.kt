/*
 * Turns the Retrofit instance registered under the ServiceTag.ApiTag name into an EntryPointApi
 * implementation.
 */
package dratanex.di

import app.dratanex.entrypoint.EntryPointApi
import config.ServiceTag
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DratanexApiFactory : (Scope, ParametersHolder) -> EntryPointApi {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): EntryPointApi {
        // Retrofit.create builds a new proxy on each call; the lookup fails if no Retrofit carries
        // that qualifier.
        return koinScope
            .get<Retrofit>(named(ServiceTag.ApiTag.value))
            .create(EntryPointApi::class.java)
    }
}
