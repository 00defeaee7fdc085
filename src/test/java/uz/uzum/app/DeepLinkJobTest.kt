package uz.uzum.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.prefs.PrefsHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.mivevik.deeplink.presentation.DeepLinkActivity

/**
 * J42: a link handed to DeepLinkActivity (as the system hands one) opens its screen in the started app, for a user who
 * has finished onboarding (MainActivity ignores links before that): the roots of the link tree, the site's links with
 * a language segment, and a bad id's error.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkJobTest(private val link: String, private val shows: String) {

    @Before
    fun start() {
        AppStart.startBackend()
        AppStart.launch()
        GlobalContext.get().get<PrefsHolder>().preferences.edit().putBoolean("onboarding_completed", true).commit()
    }

    @After
    fun stop() = AppStart.stop()

    private fun open(link: String): List<Fragment> {
        val context = RuntimeEnvironment.getApplication()
        // The system picks the activity by the manifest's intent filters.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(DeepLinkActivity::class.java.name, target.name)
        var activity = AppStart.start(intent.setClassName(target.packageName, target.name))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
            if (next?.component != null) activity = AppStart.start(next)
            Thread.sleep(100)
        }
        return if (activity is FragmentActivity) shown(activity.supportFragmentManager) else emptyList()
    }

    private fun shown(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isResumed }.flatMap { listOf(it) + shown(it.childFragmentManager) }

    @Test
    fun linkOpensItsScreen() {
        val shown = open(link).map { it.javaClass.simpleName }
        if (shows.startsWith("error")) {
            val context = RuntimeEnvironment.getApplication()
            val res = context.resources.getIdentifier(shows, "string", context.packageName)
            assertEquals(context.getString(res), ShadowToast.getTextOfLatestToast())
        } else {
            assertTrue("$link shows $shown", shows in shown)
        }
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun links() = listOf(
            arrayOf("shopapp://cart", "CartFragment"),
            arrayOf("shopapp://wishes", "FavoritesFragment"),
            arrayOf("https://shop.example/ru/search?query=phone", "SearchFragment"),
            arrayOf("https://shop.example/uz/category/phones-12", "SearchFragment"),
            arrayOf("uzum://uz/product/shoes-123", "ProductCardFragment"),
            arrayOf("shopapp://faq", "FaqFragment"),
            arrayOf("shopapp://about", "AboutFragment"),
            arrayOf("shopapp://user/orders", "SignInFragment"),
            arrayOf("shopapp://promo/sale", "WebViewFragment"),
            arrayOf("shopapp://product/abc", "error_opening_product"),
            arrayOf("shopapp://category/abc", "error_opening_deeplink"),
        )
    }
}
