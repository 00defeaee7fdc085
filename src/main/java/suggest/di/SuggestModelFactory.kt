/*
 * Koin definition, bound as the UserInfoFetcher factory, that passes the scope's user data source
 * and auth storage to RefreshUserInfoImpl; parameters are unused.
 */
package suggest.di

import app.user.refresh.RefreshUserInfoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userdata.AuthStorage
import userdata.UserDataSource

object SuggestModelFactory : (Scope, ParametersHolder) -> RefreshUserInfoImpl {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RefreshUserInfoImpl {
        // Within this module this lookup runs SuggestRemoteFactory.
        val repository = scope.get<UserDataSource>()
        val authStorage = scope.get<AuthStorage>()
        return RefreshUserInfoImpl(repository, authStorage)
    }
}
