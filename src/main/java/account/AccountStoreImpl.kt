package account

import userdata.AuthStorage
import userdata.UserDataSource

/**
 * The signed-in user's account id, as the back end's token check reports it; null without a
 * stored token.
 */
class AccountStoreImpl(
    private val repository: UserDataSource,
    private val tokenStore: AuthStorage,
) : AccountStore {

    override suspend fun fetchAccountId(): String? {
        val token = tokenStore.token
        if (token.isNullOrEmpty()) return null
        return repository.loadByKey(token).accountId.toString()
    }
}
