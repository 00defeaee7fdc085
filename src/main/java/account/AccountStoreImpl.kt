package account

import app.callbacks.BooleanCallback
import userdata.AuthStorage
import userdata.UserDataSource

/**
 * The signed-in user's account id, as the back end's token check reports it; null for a guest
 * (whose session token belongs to no account) or without a stored token.
 */
class AccountStoreImpl(
    private val repository: UserDataSource,
    private val tokenStore: AuthStorage,
    private val isSignedIn: BooleanCallback,
) : AccountStore {

    override suspend fun fetchAccountId(): String? {
        val token = tokenStore.token
        if (token.isNullOrEmpty() || !isSignedIn()) return null
        return repository.loadByKey(token).accountId.toString()
    }
}
