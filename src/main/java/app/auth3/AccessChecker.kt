package app.auth3

internal fun interface AccessChecker {
    fun hasAccess(userId: Long?, accessToken: String): Boolean
}
