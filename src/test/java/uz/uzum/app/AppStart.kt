package uz.uzum.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.stub.BackendStub
import com.google.android.material.navigation.NavigationBarView
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uz.uzum.feature.onboarding.presentation.OnboardingActivity

/**
 * What each job test begins with: the app as the launcher starts it (UzumApp from the manifest, then its launcher
 * activity and each activity that one starts), against the back-end stand-in. Job tests run with native graphics
 * (`@GraphicsMode(NATIVE)`), which gives them a Robolectric sandbox of their own: the app's singletons that a started
 * app fills (analytics' injected preferences ...) then don't leak into the tests that build their own graph.
 */
object AppStart {

    /** The stand-in's port in this sandbox: the app's statics (ApiEndpoints.apiConfig) keep the first start's hosts. */
    private var port = 0

    /**
     * Starts the back-end stand-in (backend.url points the app at it); gives the device its id, as a device has one.
     * Each start after the first takes the first one's port: the app keeps its default service URLs once per process
     * (ApiEndpoints.apiConfig), and the tests of one sandbox share that process.
     */
    fun startBackend(): String {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val url = BackendStub.start(port)
        port = java.net.URI(url).port
        return url
    }

    fun stop() {
        stopKoin()
        BackendStub.stop()
        // Material keeps its snackbar queue in a static that outlives the test's activity: a snackbar still shown
        // when a test ends would hold back the next test's snackbar, waiting for a dismissal that never comes.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Starts the launcher activity and follows the activities it starts; returns the one shown last. The first start's
     * onboarding is gone through as a user does, each step skipped by its own button, unless [throughOnboarding] is
     * false (then the onboarding is shown last).
     */
    fun launch(seconds: Int = 5, throughOnboarding: Boolean = true): Activity {
        val context = RuntimeEnvironment.getApplication()
        started.clear()
        var activity = start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        var steps = seconds * 4
        // The onboarding comes once the remote config is active, which can be seconds after the main screen shows: the
        // start waits as long again for it, goes through it, and gives the main screen at least a second after it.
        var waitSteps = if (throughOnboarding) seconds * 4 else 0
        var onboardingSteps = seconds * 4
        while (steps > 0 || waitSteps > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            if (throughOnboarding && activity is OnboardingActivity && onboardingSteps-- > 0) {
                skipOnboardingStep(activity)
                waitSteps = 0
                steps = maxOf(steps, 4)
            } else if (steps > 0) steps-- else waitSteps--
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
            if (next?.component != null) activity = start(next)
            Thread.sleep(250)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps the skip button of the onboarding step that [activity] shows, if it is the onboarding. */
    fun skipOnboardingStep(activity: Activity) {
        if (activity !is OnboardingActivity) return
        val skip = activity.getString(R.string.onboarding_skip).uppercase()
        if (skip in composeTexts(activity.window.decorView)) tap(activity.window.decorView, skip)
    }

    /** The activities that the last [launch] started, in order (the first start's main screen lies under the onboarding). */
    val started = mutableListOf<Activity>()

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { started += it }

    /** The shown bottom bar under [view], if any. */
    fun bottomBar(view: View): NavigationBarView? {
        if (view is NavigationBarView && view.visibility == View.VISIBLE) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) bottomBar(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The resumed fragments under [manager], each followed by its own resumed children. */
    fun shown(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isResumed }.flatMap { listOf(it) + shown(it.childFragmentManager) }

    fun shown(activity: FragmentActivity): List<Fragment> = shown(activity.supportFragmentManager)

    /** Lets the main looper run [times] times, [millis] apart, so the app's background work can post its results. */
    fun idle(times: Int = 20, millis: Long = 50) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(millis)
    }

    /** Idles until [done] holds, for at most [seconds]. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        repeat(seconds * 10) {
            if (done()) return
            idle(2)
        }
    }

    /** The texts of the text views under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose nodes under [view], merged as a tap reads them. */
    fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts that the Compose elements under [view] show. */
    fun composeTexts(view: View): List<String> =
        composeNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose element under [view] that shows [text], as a finger does (its own click action). */
    fun tap(view: View, text: String) {
        composeNodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }
}
