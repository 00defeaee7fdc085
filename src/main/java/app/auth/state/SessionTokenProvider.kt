/*
 * Returns the stored user name from session storage on each invocation.
 */
package app.auth.state

import app.auth3.StringProvider
import auth.session.SessionStorage

internal class SessionTokenProvider(
    private val sessionRepository: SessionStorage
) : StringProvider {

    override fun invoke(): String {
        return sessionRepository.getUserName()
    }
}
