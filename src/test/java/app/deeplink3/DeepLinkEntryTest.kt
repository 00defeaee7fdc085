/*
 * Resolves ACTION_VIEW intents in the BROWSABLE category through Robolectric's PackageManager,
 * which matches them against the app manifest's intent filters. Every listed link must resolve to
 * DeepLinkActivity, and AppLinks.isAppLink must accept a web product link.
 */
package app.deeplink3

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Links the app handles open DeepLinkActivity through the manifest's intent filters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkEntryTest {

    /**
     * Returns the resolved activity's class name, or null when no filter matches.
     */
    private fun handler(link: String): String? {
        // An intent matches only filters that declare all its categories, so this also checks that
        // the filters declare BROWSABLE.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        return RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.name
    }

    @Test
    fun shopLinksOpenDeepLinkActivity() {
        assertTrue(AppLinks.isAppLink(Uri.parse("https://www.shop.example/product/1")))
        // Covers both web hosts and custom schemes.
        for (link in listOf(
            "https://www.shop.example/product/1",
            "https://live2.shop.example/stream",
            "https://shop.onelink.example/abc",
            "uzum://ru/catalog",
            "shopapp://?category=1",
        )) {
            // The link is the assertion message, so a failure names the link that resolved
            // elsewhere.
            assertEquals(link, "ru.mivevik.deeplink.presentation.DeepLinkActivity", handler(link))
        }
    }
}
