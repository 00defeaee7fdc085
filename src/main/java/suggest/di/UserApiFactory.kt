/*
 * Koin definition that creates UserApi from the Retrofit instance qualified by
 * ServiceTag.ApiTag.adapterName; Retrofit.create generates a proxy implementing the interface.
 */
package suggest.di

import app.user.api.UserApi
import config.ServiceTag
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserApiFactory : (Scope, ParametersHolder) -> UserApi {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserApi =
        scope.get<Retrofit>(
            named(ServiceTag.ApiTag.adapterName)
        ).create(UserApi::class.java)
}
