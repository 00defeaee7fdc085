/*
 * Builds CountActionView directly and checks its two TextViews as count goes from unset to 3 and
 * then to 0, with choose-all turned off for the last step.
 */
package ru.mivevik.feature.filter.filters.presentation.reset

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uz.uzum.app.R

/** The filters' count row: the chosen count with a reset action, or the choose prompt at zero. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountActionViewTest {
    /**
     * The plain Application has no AppCompat theme, so the view is built in a wrapper that applies
     * one.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun countSwitchesBetweenChoosePromptAndReset() {
        val view = CountActionView(context)
        val count = view.findViewById<TextView>(R.id.count)!!
        val action = view.findViewById<TextView>(R.id.action)!!
        // Before count is ever set, the row shows the choose prompt and the choose-all action.
        assertEquals(context.getString(R.string.filters_count_layout_choose_values), count.text.toString())
        assertEquals(context.getString(R.string.filters_count_layout_choose_all), action.text.toString())

        view.count = 3
        assertEquals(context.getString(R.string.chosen_filters_title_format, 3), count.text.toString())
        assertEquals(context.getString(R.string.filters_count_layout_reset), action.text.toString())
        assertEquals(View.VISIBLE, action.visibility)

        // Without choose-all, nothing is offered while no value is chosen.
        view.chooseAllActionAvailable = false
        // The flag is set before count goes to 0, so zero is applied with choose-all already off.
        view.count = 0
        assertEquals(View.GONE, action.visibility)
    }
}
