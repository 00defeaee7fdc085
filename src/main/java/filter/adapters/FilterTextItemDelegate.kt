/*
 * Creates and binds text views for the values of a multiple-choice filter. Each view is as wide as
 * its text and as tall as its parent. create attaches a click handler that reports the bound value
 * to the listener. bind copies the value's name, selected flag and active flag onto the view.
 */
package filter.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import app.filter2.MultipleChoiceFilter
import delegates.ItemViewDelegate
import filter.view.FilterValueTextView
import listeners.CharacteristicsListener

internal class FilterTextItemDelegate(
    internal val listener: CharacteristicsListener,
) : ItemViewDelegate<FilterValueTextView, MultipleChoiceFilter.MultipleChoiceValue.TextValue>() {

    override fun create(context: Context): View {
        val view = FilterValueTextView(context)
        // Width wraps the text and height fills the parent, which fits views laid out side by
        // side.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // One listener is attached per created view and kept across binds; it reports the item
        // bound to the view at click time.
        view.setOnClickListener {
            listener.onCharacteristicsAction(items[adapterPosition(view)] as MultipleChoiceFilter.MultipleChoiceValue)
        }
        return view
    }

    override fun bind(view: FilterValueTextView, item: MultipleChoiceFilter.MultipleChoiceValue.TextValue) {
        view.setText(item.name)
        // Selected and activated are separate view states, so a value can be active without being
        // selected.
        view.isSelected = item.selected
        view.isActivated = item.active
    }
}
