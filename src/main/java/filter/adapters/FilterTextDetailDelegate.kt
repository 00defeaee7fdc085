/*
 * Creates and binds full-width rows for the text values of a multiple-choice filter, and reports
 * clicks to a characteristics listener. create builds each row once and gives it a click handler.
 * bind then copies each value's name, selected flag and active flag onto the row and its checkbox.
 */
package filter.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import app.filter2.MultipleChoiceFilter
import delegates.ItemViewDelegate
import filter.view.FilterTextDetailView
import listeners.CharacteristicsListener

internal class FilterTextDetailDelegate(
    internal val onFilterValueClickListener: CharacteristicsListener,
) : ItemViewDelegate<FilterTextDetailView, MultipleChoiceFilter.MultipleChoiceValue.TextValue>() {

    override fun create(context: Context): View {
        val view = FilterTextDetailView(context)
        // Rows fill the parent's width, and their height follows their content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The clicked value is the item bound to the view at click time.
        view.setOnClickListener {
            onFilterValueClickListener.onCharacteristicsAction(items[adapterPosition(view)] as MultipleChoiceFilter.MultipleChoiceValue)
        }
        return view
    }

    override fun bind(view: FilterTextDetailView, item: MultipleChoiceFilter.MultipleChoiceValue.TextValue) {
        val isSelected = item.selected
        view.isSelected = isSelected
        val binding = view.binding
        binding.name.text = item.name
        // The row's selected state and the checkbox both come from item.selected, so they always
        // match.
        binding.checkBox.isChecked = isSelected
        view.isActivated = item.active
    }
}
