/*
 * Clears the stored session and then passes null to the event tracker.
 */
package app.auth.state

import app.auth3.NoArgAction
import app.logging3.EventTracker
import auth.session.SessionStorage

class SessionCleanup(
    private val sessionRepository: SessionStorage,
    private val cache: EventTracker,
) : NoArgAction {

    override fun invoke() {
        sessionRepository.clearSession()
        cache.track(null)
    }
}
