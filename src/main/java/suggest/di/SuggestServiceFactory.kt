/*
 * Koin definition for the UserFetcher binding: builds RefreshAccountIdImpl from five scope lookups
 * plus an AccountRefresher bound to the KEAnalytics object.
 */
package suggest.di

import accountevents.AccountRefreshedCallback as AccountIdStore
import app.callbacks.BooleanCallback
import app.logging3.EventTracker
import app.user.refresh.RefreshAccountIdImpl
import com.telsatro.keanalytics.KEAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userdata.AuthStorage
import userdata.UserDataSource

object SuggestServiceFactory : (Scope, ParametersHolder) -> RefreshAccountIdImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): RefreshAccountIdImpl {
        // Named arguments fix each slot: EventTracker fills accountIdStore, while the
        // AccountRefreshedCallback imported as AccountIdStore fills onAccountRefreshed, not
        // accountIdStore.
        return RefreshAccountIdImpl(
            repository = scope.get<UserDataSource>(),
            tokenStore = scope.get<AuthStorage>(),
            accountIdStore = scope.get<EventTracker>(),
            onRefreshFinished = AccountRefresher(KEAnalytics),
            onAccountRefreshed = scope.get<AccountIdStore>(),
            isTokenValid = scope.get<BooleanCallback>()
        )
    }
}
