/*
 * Runs the app's start under Robolectric against a back end that AppStart.startBackend brings up
 * before each test and AppStart.stop shuts down after it. The splash test opens the package's
 * launcher intent with a deep-link URI attached. It pumps the main looper until the splash starts
 * another activity, then checks that activity's class, the data it was handed and the API address
 * stored in ApiConfigStore. The onboarding test launches straight into onboarding and compares the
 * window bounds of two Compose semantics nodes, each found by its exact text.
 */
package uz.uzum.app

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config2.ApiConfigStore
import com.caltetix.android.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.mivevik.feature.splash.presentation.SplashScreenActivity
import uz.uzum.feature.onboarding.presentation.OnboardingActivity

/** The launcher's splash fetches the service config from the back end and opens the main screen; the first start's onboarding as drawn. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobTest {
    /**
     * The address startBackend returns; the stored API address must equal it followed by "api/".
     */
    private lateinit var base: String

    @Before
    fun backend() {
        base = AppStart.startBackend()
    }

    @After
    fun stop() = AppStart.stop()

    @Test
    fun splashSavesTheServedConfigAndOpensTheMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        // The test fails here if the package declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)
        val splash = AppStart.start(launch.setData(android.net.Uri.parse("uzum://catalog")))
        var next: Intent? = null
        // Forty rounds of idling plus 100 ms sleeps give the splash about four seconds to fetch
        // its config. The elvis keeps the first started intent, because nextStartedActivity
        // consumes it and later polls may return null.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            next = next ?: shadowOf(splash).nextStartedActivity
            Thread.sleep(100)
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The splash hands its intent's data on to the main screen.
        assertEquals("uzum://catalog", next!!.dataString)
        // Reads through Koin's global instance, so the app must already have started Koin with
        // ApiConfigStore registered.
        assertEquals(base + "api/", KoinPlatform.getKoin().get<ApiConfigStore>().config.services.api.toString())
    }

    /** The first start's onboarding opens on its geo step: the title stands above its ALLOW button, inside the window. */
    @Test
    fun onboardingGeoStepShowsItsTitleAboveItsButton() {
        val onboarding = AppStart.launch(8, throughOnboarding = false) as OnboardingActivity
        val nodes = AppStart.composeNodes(onboarding.window.decorView)
        // Picks the first node whose Text list holds exactly this string. orEmpty skips nodes
        // without text, and first throws if no node matches.
        fun bounds(text: String) = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow
        val title = bounds(onboarding.getString(R.string.onboarding_geo_title))
        // The button's label is matched in upper case, as it is drawn.
        val allow = bounds(onboarding.getString(R.string.onboarding_allow).uppercase())
        // Equal edges still pass, so the title may touch the button but not overlap it. The second
        // check keeps the button inside the window's height.
        assertTrue("$title over $allow", title.bottom <= allow.top && allow.bottom <= onboarding.window.decorView.height)
    }
}
