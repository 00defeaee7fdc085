/*
 * Registers the suggest feature's bindings in a Koin module: the user info and account-id
 * refreshers, the remote user gateway, the session store as AuthStorage and the Retrofit UserApi.
 * Every binding is a factory, so each lookup runs its definition again.
 */
package suggest.di

import accountevents.AccountRefreshedCallback
import app.user.api.UserApi
import com.telsatro.keanalytics.KEAnalytics
import org.koin.core.module.Module
import user.api.UserFetcher
import user.api.UserInfoFetcher
import userdata.AuthStorage
import userdata.UserDataSource

object SuggestModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module): Unit =
        module.run {
            // Lookups chain: a UserFetcher needs UserDataSource, which needs UserApi; Koin
            // resolves factories at lookup time, so the order of these lines does not matter.
            factory<UserInfoFetcher>(definition = SuggestModelFactory)
            factory<UserFetcher>(definition = SuggestServiceFactory)
            // Once the refreshed account id is stored, analytics takes it up from the stored preferences.
            factory<AccountRefreshedCallback> { AccountRefreshedCallback { KEAnalytics.refreshAccountId() } }
            factory<UserDataSource>(definition = SuggestRemoteFactory)
            factory<AuthStorage>(definition = PreferencesFactory)
            factory<UserApi>(definition = UserApiFactory)
        }
}
