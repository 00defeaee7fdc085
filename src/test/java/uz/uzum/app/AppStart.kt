package uz.uzum.app

import com.caltetix.android.chat.ChatService
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.stub.BackendStub
import com.google.android.material.navigation.NavigationBarView
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.instance.SingleInstanceFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import uz.uzum.feature.onboarding.presentation.OnboardingActivity
import java.io.File
import java.time.Duration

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

    @OptIn(KoinInternalApi::class)
    fun stop() {
        // The app's Koin modules are static objects that keep each single's instance: a single that the app's
        // background work (a received push's coroutine) was still creating when Koin stopped would stay there and
        // go to the next test's app (the API's OkHttpClient, reading this app's token store). Dropped once made.
        val singles = GlobalContext.getOrNull()?.instanceRegistry?.instances?.values.orEmpty().filterIsInstance<SingleInstanceFactory<*>>()
        stopKoin()
        singles.forEach { synchronized(it) { if (it.isCreated(null)) it.dropAll() } }
        // The chat socket is the process's (ChatService, an object): a chat screen still shown when a test ends keeps it
        // open to this test's back end, and the next test's chat would go on with that connection. It closes here.
        ChatService.shouldReconnect = 0
        ChatService.disconnect()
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

    /** The text views under [view]. */
    fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the text views under [view]. */
    fun texts(view: View): List<String> = textViews(view).map { it.text.toString() }

    /** The Compose nodes under [view], merged as a tap reads them, each with the view that draws it. */
    fun composeNodesIn(view: View): List<Pair<View, SemanticsNode>> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).map { view to it }
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodesIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose nodes under [view], merged as a tap reads them. */
    fun composeNodes(view: View): List<SemanticsNode> = composeNodesIn(view).map { it.second }

    /** The texts that the Compose elements under [view] show. */
    fun composeTexts(view: View): List<String> =
        composeNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Taps the Compose element under [view] that shows [text], as a finger does (its own click action), once it is where
     * a finger reaches it, by the rules of [tapView]: scrolled to by its scrolling parents (Compose's, then the views'), drawn at its centre, its words
     * no lower than a line of the smallest text.
     */
    fun tap(view: View, text: String) =
        tap(view, text) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }

    /** Taps the Compose element under [view] that [matches] (an icon, named [text] in the messages), as [tap] taps a word. */
    fun tap(view: View, text: String, matches: (SemanticsNode) -> Boolean) {
        val shows = { node: SemanticsNode -> matches(node) && SemanticsActions.OnClick in node.config }
        // Positions change with each scroll, so the node is looked up again after each one.
        val find = { composeNodesIn(view).first { shows(it.second) } }
        val scrolled = find().second
        for (parent in generateSequence(scrolled.parent) { it.parent }.filter { SemanticsActions.ScrollBy in it.config }) {
            val bounds = ComposeRect(scrolled.positionInWindow, scrolled.size.toSize())
            val viewport = parent.boundsInWindow
            parent.config[SemanticsActions.ScrollBy].action!!(scrollInto(bounds.left, bounds.right, viewport.left, viewport.right), scrollInto(bounds.top, bounds.bottom, viewport.top, viewport.bottom))
            idle(2)
        }
        val (scrolledHost, inHost) = find().let { (host, node) -> host to ComposeRect(node.positionInRoot, node.size.toSize()) }
        scrolledHost.requestRectangleOnScreen(Rect(inHost.left.toInt(), inHost.top.toInt(), inHost.right.toInt(), inHost.bottom.toInt()), true)
        idle(2)
        val (host, node) = find()
        assertTrue("$text has no size", node.size.width > 0 && node.size.height > 0)
        val centre = ComposeRect(node.positionInWindow, node.size.toSize()).center
        assertTrue("$text is cut off at its centre $centre", node.boundsInWindow.contains(centre))
        val unmerged = (host as RootForTest).semanticsOwner.getAllSemanticsNodes(false).single { it.id == node.id }
        val words = generateSequence(listOf(unmerged)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
            .filter { word -> word.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }.toList()
        val line = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, host.resources.displayMetrics)
        assertTrue("$text is drawn in less height than a line of the smallest text (10sp)", words.all { it.size.height >= line })
        assertUncovered(text, host, centre.x.toInt(), centre.y.toInt())
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** How far a scrolling parent whose viewport spans [viewStart] to [viewEnd] scrolls to show [start] to [end]. */
    private fun scrollInto(start: Float, end: Float, viewStart: Float, viewEnd: Float): Float = when {
        start < viewStart -> start - viewStart
        end > viewEnd -> minOf(end - viewEnd, start - viewStart)
        else -> 0f
    }

    /**
     * Taps [view] as a finger does, once it is where a finger reaches it: shown, of a non-empty size, inside its window
     * after its scrolling parents have scrolled to it, and not covered at its centre by another view. A row that lies
     * under another view or is not drawn fails the job that taps it.
     */
    fun tapView(view: View) {
        assertReachable(view)
        view.performClick()
        idle()
    }

    fun assertReachable(view: View) {
        assertTrue("$view is not shown", view.isShown)
        assertTrue("$view has no size", view.width > 0 && view.height > 0)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle(2)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertUncovered(view, view, at[0] + view.width / 2, at[1] + view.height / 2)
    }

    /** [name]'s centre, at window point ([x], [y]) in [target], lies inside the window and is drawn by [target] or a view inside it. */
    private fun assertUncovered(name: Any, target: View, x: Int, y: Int) {
        val root = target.rootView
        assertTrue("$name's centre ($x, $y) is outside its window", x in 0 until root.width && y in 0 until root.height)
        val top = topViewAt(root, x, y, target)
        assertTrue("$name is covered at its centre by $top", top == null || top === target || isUnder(top, target))
    }

    /** [upper] (a title, a word) is drawn wholly above [lower] (its value, its field) in their window. */
    fun assertAbove(upper: View, lower: View) {
        val (top, bottom) = listOf(upper, lower).map { view -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertTrue("$upper stands below the top of $lower", top + upper.height <= bottom)
    }

    /** The room between the end of [left] and the start of [right] in their window (negative where they overlap). */
    fun gapBetween(left: View, right: View): Int {
        val (start, end) = listOf(left, right).map { view -> IntArray(2).also { view.getLocationInWindow(it) }[0] }
        return end - (start + left.width)
    }

    /** An image that a user taps or reads as a control: reachable, showing its picture, and carrying [word] (its content description). */
    fun assertShowsPictureAndWord(view: ImageView, word: String) {
        assertReachable(view)
        assertTrue("$view shows no picture", view.drawable != null)
        assertEquals(word, view.contentDescription?.toString())
    }

    private fun isUnder(child: View, parent: View): Boolean =
        generateSequence(child.parent) { it.parent }.any { it === parent }

    /** The view drawn on top at window point ([x], [y]) under [view]: one that draws or takes taps there. */
    private fun topViewAt(view: View, x: Int, y: Int, target: View): View? {
        if (view.visibility != View.VISIBLE || view.alpha == 0f) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (x !in at[0] until at[0] + view.width || y !in at[1] until at[1] + view.height) return null
        if (view === target) return view
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }
            for (child in children.asReversed()) topViewAt(child, x, y, target)?.let { return it }
            return if (view.isClickable || view.background != null && view.background.alpha != 0) view else null
        }
        return view
    }

    /**
     * Lets the app work [times] frames of [millis]: the main thread's clock moves on, background work runs, and [window]
     * is drawn as a device draws each frame (Compose lays its lazy lists out when drawn; a pager slides).
     */
    fun frames(window: View, times: Int, millis: Long = 50) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        if (window.width > 0) window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        Thread.sleep(millis)
    }

    /** Writes what [activity]'s window draws to target/screens/[name].png, to look at a screen. */
    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
