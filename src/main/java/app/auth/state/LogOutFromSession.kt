/*
 * Signs out through the API, logs and swallows any Exception, and calls the finish callback
 * whether sign-out succeeded or failed.
 */
package app.auth.state

import app.auth3.NoArgAction
import app.auth3.SuspendTask
import auth.session.AuthApi
import logging.Logger

class LogOutFromSession(
    private val sessionApi: AuthApi,
    private val onFinished: NoArgAction
) : SuspendTask {

    override suspend fun perform() {
        try {
            sessionApi.signOut()
        } catch (e: Exception) {
            Logger.error("Can't logout from session, session might be already finished", e)
        } finally {
            onFinished()
        }
    }
}
