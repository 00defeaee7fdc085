/*
 * A titled view for one multiple-choice tag filter, with an adapter that holds its tags. `bind`
 * sets the title and the activated state, then picks which values to hand to the adapter.
 */
package filter

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.filter2.MultipleChoiceFilter
import ru.mivevik.feature.filter.filters.impl.databinding.LayoutFilterMultipleChoiceTagBinding

class FilterMultipleChoiceView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * The layout is inflated with `this` as parent and attached to it at once.
     */
    val binding = LayoutFilterMultipleChoiceTagBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true,
    )
    val itemsAdapter = FilterTagAdapter()

    private fun setTitle(text: String) {
        binding.title.text = text
    }


    fun bind(filter: MultipleChoiceFilter.TagFilter) {
        setTitle(filter.title)

        val filterValues = filter.values
        val anySelected = filterValues.any { it.selected }
        // The whole view looks activated as soon as at least one value is selected.
        isActivated = anySelected

        var items: List<Any> = filterValues
        val hasColor = filterValues.any { it is MultipleChoiceFilter.MultipleChoiceValue.ColorValue }

        // Color values are shown in full; other tags are cut to the first 7 plus a "show all" item
        if (!hasColor) {
            items = filterValues.take(7)

            // With 10 plain values the list is 7 values plus one "show all" item, 8 in total. With
            // exactly 7 values no "show all" item is added.
            if (filterValues.size > 7) {
                // The "show all" item is enabled only when some value is already selected.
                items = items.toMutableList() + FilterShowAllItem(filter, anySelected)
            }
        }

        itemsAdapter.setItems(items)
    }
}
