/*
 * Keeps the latest deeplink and UTM fields from setProfile and returns them from get() as client
 * info.
 */
package session

import app.providers.Provider
import auth.model.ClientInfo
import app.contract.ProfileSink
import model2.DeeplinkUtmFields

class SessionHolder : Provider<ClientInfo?>, ProfileSink {
    /**
     * Stays null until setProfile runs, so get() returns null before then; each call replaces the
     * whole object, with no synchronization.
     */
    internal var session: DeeplinkUtmFields? = null

    override fun setProfile(
        deeplink: String,
        referrerUrl: String,
        utmSource: String,
        utmMedium: String,
        utmCampaign: String,
        utmTerm: String,
        utmContent: String
    ) {
        session = DeeplinkUtmFields(
            deeplink,
            referrerUrl,
            utmSource,
            utmMedium,
            utmCampaign,
            utmTerm,
            utmContent
        )
    }

    override fun get(): ClientInfo? {
        return session
    }
}
