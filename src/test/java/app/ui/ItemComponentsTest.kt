/*
 * Puts TextButton into a ComponentActivity and renders it in Robolectric's native graphics mode.
 * The root view is drawn into a bitmap so one background pixel can be read, then a synthetic
 * down/up touch pair is sent to it. Both the pixel read and the touch rely on boundsInRoot sharing
 * the root view's coordinate space.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The onboarding's text button (Compose) draws its background and answers a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItemComponentsTest {
    @Test
    fun textButtonDrawsAndAnswersTap() {
        // setup() drives the activity through create, start and resume, so setContent can compose
        // right away.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        var bounds = Rect.Zero
        activity.setContent {
            TextButton(
                text = "Next",
                textColorRes = android.R.color.white,
                backgroundColorRes = android.R.color.black,
                modifier = Modifier.onGloballyPositioned { bounds = it.boundsInRoot() },
                onButtonClicked = { clicks++ },
            )
        }
        // Runs the queued composition, layout and draw passes; without it, bounds would still be
        // Rect.Zero.
        shadowOf(Looper.getMainLooper()).idle()
        // The first child of the content frame is the Compose host view added by setContent; its
        // coordinates match boundsInRoot.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(bounds.width > 0f && bounds.height > 0f)

        // With NATIVE graphics mode, draw writes real pixels into this bitmap, so getPixel
        // reflects the button's colour.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Left of the centred label, inside the 16dp outer padding: the button's background.
        val padding = 16 * activity.resources.displayMetrics.density
        // Samples 6 px past the 16dp inset from the button's left edge, at its vertical centre; at
        // density 1 that is left + 22.
        val x = (bounds.left + padding + 6).toInt()
        assertEquals(Color.BLACK, bitmap.getPixel(x, bounds.center.y.toInt()))

        tap(root, bounds.center.x, bounds.center.y)
        assertEquals(1, clicks)
    }

    /**
     * Both events share one downTime, and the up comes 50 ms after the down. The looper is idled
     * after each event so the press is handled before the release arrives.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
