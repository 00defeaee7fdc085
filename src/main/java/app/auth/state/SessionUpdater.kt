/*
 * Refreshes the session through the auth API under a performance trace, which the finally block
 * stops even when the refresh throws.
 */
package app.auth.state

import app.auth3.SuspendCallback
import auth.session.AuthApi
import performance.PerformanceTracer

internal class SessionUpdater(
    private val repository: AuthApi
) : SuspendCallback {
    override suspend fun refresh() {
        val trace = PerformanceTracer.startTrace("request_examplecorp_id_token")
        try {
            repository.refreshSession()
        } finally {
            trace.stop()
        }
    }
}
