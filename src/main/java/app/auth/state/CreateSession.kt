/*
 * Starts a session only when storage holds no non-empty access token, calling the API refresh
 * inside a performance trace.
 */
package app.auth.state

import app.auth3.SuspendAction
import auth.session.AuthApi
import auth.session.SessionStorage
import performance.PerformanceTracer

class CreateSession(
    private val sessionApi: AuthApi,
    private val sessionRepository: SessionStorage,
) : SuspendAction {

    override suspend fun runSuspend() {
        // A session already exists when an access token is stored.
        if (!sessionRepository.getAccessToken().isNullOrEmpty()) return
        val trace = PerformanceTracer.startTrace("request_sso_token")
        try {
            sessionApi.refreshSession()
        } finally {
            // Runs even when the refresh throws, so the trace is stopped while the exception still
            // propagates.
            trace.stop()
        }
    }
}
