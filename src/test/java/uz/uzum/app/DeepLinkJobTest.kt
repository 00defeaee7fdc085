package uz.uzum.app

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.prefs.PrefsHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import permission.PermissionGroup
import remoteconfig.RemoteConfigSource
import ru.mivevik.deeplink.presentation.DeepLinkActivity
import uz.uzum.feature.onboarding.presentation.OnBoardingEvent
import uz.uzum.feature.onboarding.presentation.OnBoardingViewModel
import uz.uzum.feature.onboarding.presentation.OnboardingActivity
import uz.uzum.feature.onboarding.presentation.OnboardingEventHandler
import uz.uzum.app.AppStart.shown
import uz.uzum.app.AppStart.texts

/**
 * A link handed to DeepLinkActivity (as the system hands one) opens its screen in the started app, whose first
 * start went through the onboarding (MainActivity ignores links before that): the roots of the link tree, the site's
 * links with a language segment, a product's card, and a bad id's error.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkJobTest(private val link: String, private val shows: String) {

    @Before
    fun start() {
        AppStart.startBackend()
        AppStart.launch()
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
            // a link offered to other apps that the system would hand back to this one
            else if (next != null) assertEquals(null, context.packageManager.resolveActivity(next.setPackage(context.packageName), 0))
            Thread.sleep(100)
        }
        return if (activity is FragmentActivity) shown(activity.supportFragmentManager) else emptyList()
    }

    @Test
    fun linkOpensItsScreen() {
        val fragments = open(link)
        val shown = fragments.map { it.javaClass.simpleName } + fragments.flatMap { fragment -> fragment.view?.let { texts(it) }.orEmpty() }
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
            arrayOf("https://shop.example/uz/product/watering-can-205", "ProductCardFragment"),
            // the card shows the stand-in's product 105
            arrayOf("shopapp://product/105", "Electric Kettle"),
            arrayOf("shopapp://faq", "FaqFragment"),
            arrayOf("shopapp://about", "AboutFragment"),
            arrayOf("shopapp://user/orders", "SignInFragment"),
            arrayOf("shopapp://promo/sale", "WebViewFragment"),
            // the installment loader looks the limit up and opens the limit page in its place
            arrayOf("shopapp://cydato", "CydatoLimitWebViewScreen"),
            arrayOf("shopapp://product/abc", "error_opening_product"),
            arrayOf("shopapp://category/abc", "error_opening_deeplink"),
            // a link with no known root stays on the home screen, not handed back to the app
            arrayOf("shopapp://giftcards/9", "MainPageFragment"),
            arrayOf("https://shop.example/uz/giftcards/9", "MainPageFragment"),
            // a slug whose id has one digit
            arrayOf("https://shop.example/uz/category/phones-1", "SearchFragment"),
        )
    }
}

/**
 * On the first run, once the device's remote config says the onboarding experiment is on, the started app marks
 * the onboarding done and opens it; skipping its permission steps ends it with the request-permissions link, which
 * MainActivity opens by asking for the permissions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobTest {

    @Before
    fun start() {
        AppStart.startBackend()
        // The remote config as the console would deliver it to this device.
        loadKoinModules(module {
            single { RemoteConfigSource(mapOf("onboarding" to """{"experiment_id":"onboarding","group_id":"a","enabled":true}""")) }
        })
    }

    @After
    fun stop() = AppStart.stop()

    @Test
    fun firstRunOnboardingEndsWithThePermissionRequest() {
        val onboarding = AppStart.launch(8, throughOnboarding = false) as OnboardingActivity
        assertTrue(GlobalContext.get().get<PrefsHolder>().preferences.getBoolean("onboarding_completed", false))

        val handler = OnboardingEventHandler(onboarding.getViewModel<OnBoardingViewModel>())
        handler(OnBoardingEvent.PermissionDenied(PermissionGroup.Geo))
        handler(OnBoardingEvent.PermissionDenied(PermissionGroup.Notification))
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(onboarding).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("uzum://request-permissions?name=geo&name=notification", next.dataString)
        val main = AppStart.start(next)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(main).lastRequestedPermission.requestedPermissions)
    }
}

/** A second link that reaches the DeepLinkActivity still open (onNewIntent) opens its own screen, not the first link's. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkNewIntentJobTest {

    @Before
    fun start() {
        AppStart.startBackend()
        AppStart.launch()
    }

    @After
    fun stop() = AppStart.stop()

    @Test
    fun aSecondLinkOpensItsOwnScreen() {
        val context = RuntimeEnvironment.getApplication()
        val link = { uri: String -> Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(context, DeepLinkActivity::class.java.name) }
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link("shopapp://faq")).setup()
        AppStart.idle()
        while (shadowOf(context).nextStartedActivity != null) continue
        deepLink.newIntent(link("shopapp://about"))
        AppStart.idle()
        assertEquals(setOf("shopapp://about"), generateSequence { shadowOf(context).nextStartedActivity }.map { it.dataString }.toSet())
    }
}
