/*
 * Sets two badges on a BadgeView and reads each child TextView's text, description, text colour
 * and background tint, then clears the list.
 */
package ru.mivevik.ui.components

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uz.uzum.app.R

/** A product's badges: one text view each, colours from the server with the app's fallbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BadgeViewTest {
    @Test
    fun badgesShowTheirColoursAndFallBackOnMissingOrBadOnes() {
        val context = RuntimeEnvironment.getApplication()
        val view = BadgeView(context)

        // The third argument is the text colour and the fourth is the background. "ff0000" without
        // '#' is expected to read as red, and null falls back to base_red. The unreadable text
        // colour falls back to white, and "#00ff00" gives green.
        view.badges = listOf(
            BadgeView.Badge("new", "New", "ff0000", null),
            BadgeView.Badge(null, "-20%", "not a colour", "#00ff00"),
        )

        assertEquals(2, view.childCount)
        val first = view.getChildAt(0) as TextView
        assertEquals("New", first.text.toString())
        assertEquals("new", first.contentDescription)
        assertEquals(Color.RED, first.currentTextColor)
        assertEquals(ContextCompat.getColor(context, R.color.base_red), first.backgroundTintList!!.defaultColor)
        val second = view.getChildAt(1) as TextView
        assertEquals(ContextCompat.getColor(context, R.color.white), second.currentTextColor)
        assertEquals(Color.GREEN, second.backgroundTintList!!.defaultColor)

        // Null empties the view rather than keeping the old badges.
        view.badges = null
        assertEquals(0, view.childCount)
    }
}
