package app.ui.recycler

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

object RecyclerItemUtils {
    /**
     * Gives a list row the theme's selectableItemBackground as its touch-feedback foreground, over
     * whatever background the row already has.
     */
    @JvmStatic
    fun setUpItemView(view: View) {
        val value = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        view.foreground = ContextCompat.getDrawable(view.context, value.resourceId)
    }
}
