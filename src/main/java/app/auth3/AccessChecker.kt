/*
 * Declares a single check of whether a nullable user id and an access token grant access.
 */
package app.auth3

fun interface AccessChecker {
    fun hasAccess(userId: Long?, accessToken: String): Boolean
}
