/*
 * Creates and binds the "show all" view of a tag filter list. Clicks are routed through a
 * ClickDispatcher2 that holds this delegate.
 */
package filter

import adapter.ViewDelegate
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cards.ClickDispatcher2
import listeners.FilterDetailClickListener
import ui.filter2.MultipleChoiceSeeAllView

class FilterTagDelegate(val listener: FilterDetailClickListener) : ViewDelegate() {
    override fun bindView(view: View, item: Any) {
        val seeAllView = view as MultipleChoiceSeeAllView
        val showAllItem = item as FilterShowAllItem
        val enabled = showAllItem.enabled
        // The enabled flag sets both the activated look and clickability, so a disabled entry
        // ignores taps.
        seeAllView.isActivated = enabled
        seeAllView.isClickable = enabled
    }

    override fun createView(context: Context) = MultipleChoiceSeeAllView(context).apply {
        // It is as wide as its content and fills the height of the list.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

        setOnClickListener(
            ClickDispatcher2(
                this,
                4,
                this@FilterTagDelegate,
            )
        )
    }
}
