/*
 * Checks on a real view hierarchy that ViewAttachImpressionListener reports a card once enough of
 * it shows, and only once. The card's top margin moves it against the bottom edge of a 400 px
 * container. After each move the main looper is idled, so layout and the listener's checks run
 * before the assertions.
 */
package app.impression

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewImpressionTest {
    @Test
    fun cardCountsOnceWhenThirtyPercentShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FrameLayout(activity)
        // The container height is fixed at 400 px, so the visible part of the 100 px card is 400
        // minus the top margin. A margin of 380 leaves 20 px visible (20 %), and 360 leaves 40 px
        // (40 %).
        activity.setContentView(list, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 400))
        val card = View(activity)
        val impressions = mutableListOf<View>()
        // The listener is registered before the card is added, so it observes the attach.
        card.addOnAttachStateChangeListener(ViewAttachImpressionListener { impressions += it })

        // 20 of the card's 100 px show above the list's bottom edge.
        list.addView(card, FrameLayout.LayoutParams(100, 100).apply { topMargin = 380 })
        // Idling runs the pending layout and posted work. Without it the assertion would run
        // before any visibility check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, impressions.size)

        // Scrolled so that 40 px show: the card counts.
        card.layoutParams = (card.layoutParams as FrameLayout.LayoutParams).apply { topMargin = 360 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(card), impressions)

        // Fully shown later: no second impression.
        card.layoutParams = (card.layoutParams as FrameLayout.LayoutParams).apply { topMargin = 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // Visibility rises to 100 %, yet the list still holds one entry.
        assertEquals(1, impressions.size)
    }
}
