/*
 * Suspending lookup of a Boolean by string key, with a nullable result.
 */
package app.data.store

internal interface BooleanReader {
    suspend fun check(key: String): Boolean?
}
