package account

/**
 * Fetches the signed-in user's account id from the back end.
 */
interface AccountStore {
    suspend fun fetchAccountId(): String?
}
