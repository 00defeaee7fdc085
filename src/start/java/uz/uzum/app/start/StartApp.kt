package uz.uzum.app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.stub.BackendStub
import uz.uzum.app.AppStart
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -Pstart test`): runs the app in Robolectric, its host here. The app is made
 * from the manifest (its Application, then its launcher activity); each activity that the shown one starts is
 * started in turn (the first start's onboarding is gone through, each step skipped by its own button); then what
 * the screen shows is written to target/start: screen.png and screen.txt (the visible texts). `-Dstart.seconds=N`
 * sets how long the app may work before the screen is read. The back-end stand-in is started first, so
 * `backend.url` points the app at it. `-Dstart.tabs=true` then taps each item of
 * the shown screen's bottom bar in turn and writes one screen per tab (screen-tab-N.png and .txt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            println("Back-end stand-in at " + BackendStub.start(0))
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStub.stop()
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // A device has an id (the client interceptor sends it as X-Device-Id); Robolectric's has none until one is set.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "robolectric-device")
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no launcher activity")
        var activity: Activity = startActivity(launch)
        val seconds = (System.getProperty("start.seconds") ?: "20").toLong()
        activity = followStarts(context, activity, seconds)
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        writeScreen(activity, out, "screen")
        if (System.getProperty("start.tabs") != "true") return
        val bar = AppStart.bottomBar(activity.window.decorView) ?: error("${activity.javaClass.name} shows no bottom bar")
        val home = activity
        for (i in 0 until bar.menu.size()) {
            val item = bar.menu.getItem(i)
            if (!item.isVisible) continue
            println("Tapping tab ${i + 1}: ${item.title}")
            bar.findViewById<View>(item.itemId)?.performClick() ?: bar.setSelectedItemId(item.itemId)
            val shown = followStarts(context, home, (seconds / 4).coerceAtLeast(3))
            writeScreen(shown, out, "screen-tab-${i + 1}")
        }
    }

    /**
     * Lets the app work for [seconds], starting each activity that the shown one (or the app) starts; the first start's
     * onboarding is gone through as a user does, each step skipped.
     */
    private fun followStarts(context: android.app.Application, first: Activity, seconds: Long): Activity {
        var activity = first
        val deadline = System.currentTimeMillis() + 1000L * seconds
        while (System.currentTimeMillis() < deadline) {
            settle()
            AppStart.skipOnboardingStep(activity)
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
            if (next != null && next.component != null) {
                activity = startActivity(next)
            }
        }
        settle()
        return activity
    }

    private fun writeScreen(activity: Activity, out: File, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(out, "$name.txt").writeText(activity.javaClass.name + "\n" + texts.joinToString("\n") + "\n")
        println("Screen of ${activity.javaClass.name} written to ${File(out, name).absolutePath}.png/.txt:\n" + texts.joinToString("\n"))
    }

    private fun startActivity(intent: Intent): Activity {
        println("Starting ${intent.component!!.className}")
        return AppStart.start(intent)
    }

    /** Lets the main thread run what the app's background work hands it, for a while. */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is RootForTest) {
            collectTexts(view.semanticsOwner.rootSemanticsNode, texts)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach { collectTexts(it, texts) }
    }
}
