/*
 * Refreshes the account id from the stored token. It loads the account by token, passes the
 * returned accountId to setExpiry, and tracks that id as a string. It then fires the refreshed
 * callback and the finished callback, in that order.
 */
package app.user.refresh

import accountevents.AccountRefreshedCallback
import app.callbacks.BooleanCallback
import app.logging3.EventTracker
import function.ActionCallback
import user.api.UserFetcher
import userdata.AuthStorage
import userdata.UserDataSource

class RefreshAccountIdImpl(
    private val repository: UserDataSource,
    private val tokenStore: AuthStorage,
    private val accountIdStore: EventTracker,
    private val onAccountRefreshed: AccountRefreshedCallback,
    private val onRefreshFinished: ActionCallback<Unit>,
    private val isTokenValid: BooleanCallback,
) : UserFetcher {

    override suspend fun fetch() {
        val token = tokenStore.token.orEmpty()
        // A null token becomes an empty string, so both null and empty tokens return early with no
        // callback fired. isTokenValid is consulted only for a non-empty token.
        if (token.isEmpty() || !isTokenValid()) return
        val checkTokenResponse = repository.loadByKey(token)
        tokenStore.setExpiry(checkTokenResponse.accountId)
        accountIdStore.track(checkTokenResponse.accountId.toString())
        onAccountRefreshed()
        onRefreshFinished()
    }
}
