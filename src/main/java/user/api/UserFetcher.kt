/*
 * A suspending fetch with no return value; implementations keep whatever they load.
 */
package user.api

interface UserFetcher {
    suspend fun fetch()
}
