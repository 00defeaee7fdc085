/*
 * Holds the app's link hosts and utm parameter names, tests whether a Uri is a web link to the
 * shop, and injects a ProfileSink through Koin. The tracking extension below sends an opened link
 * with its referrer and utm values to that sink.
 */
package app.deeplink3

import android.net.Uri
import app.contract.ProfileSink
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AppLinks : KoinComponent {
    private val appHosts =
        listOf(
            "shop.example",
            "www.shop.example",
            "live.shop.example",
            "live2.shop.example",
            "links.shop.example",
            "app.shop.example",
            "cdp.shop.example",
        )
    private val utmParams =
        setOf(
            "utm_source",
            "utm_medium",
            "utm_campaign",
            "utm_term",
            "utm_content",
        )
    /**
     * Koin resolves this on first read, so a ProfileSink binding must exist before
     * analyticsTracker is used.
     */
    private val profileSink by inject<ProfileSink>()

    val hosts: List<String> get() = appHosts
    val utmKeys: Set<String> get() = utmParams
    val analyticsTracker: ProfileSink get() = profileSink

    @JvmStatic
    fun isHttpScheme(link: Uri): Boolean =
        link.scheme.equals("https", true) || link.scheme.equals("http", true)

    /**
     * Only the two main hosts match here, not the rest of the host list. Scheme and host compare
     * ignoring case, and a null scheme or host never matches.
     */
    @JvmStatic
    fun isAppLink(link: Uri): Boolean =
        isHttpScheme(link) && (link.host.equals("shop.example", true) || link.host.equals("www.shop.example", true))

}

/** The opened link with its referrer and utm values; a missing value is sent empty. */
fun ProfileSink.trackDeeplink(
    link: String,
    referrer: String?,
    source: String?,
    medium: String?,
    campaign: String?,
    term: String?,
    content: String?
) = setProfile(link, referrer.orEmpty(), source.orEmpty(), medium.orEmpty(), campaign.orEmpty(), term.orEmpty(), content.orEmpty())
