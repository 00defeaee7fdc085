/*
 * cancel clears the stored session, then runs the optional cancelAction, one caller at a time.
 */
package app.auth

import auth.session.SessionStorage

class TokenRefreshGuard(private val tokenStorage: SessionStorage) {

    var cancelAction: (() -> Unit)? = null

    @Synchronized
    fun cancel() {
        tokenStorage.clearSession()
        cancelAction?.invoke()
    }
}
