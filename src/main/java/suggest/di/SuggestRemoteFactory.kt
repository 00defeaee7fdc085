/*
 * Koin definition, bound as UserDataSource, that wraps the scope's UserApi in a UserGateway;
 * parameters are unused.
 */
package suggest.di

import app.user.UserGateway
import app.user.api.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SuggestRemoteFactory : (Scope, ParametersHolder) -> UserGateway {
    override fun invoke(scope: Scope, params: ParametersHolder): UserGateway {
        val api = scope.get<UserApi>()
        return UserGateway(api)
    }
}
