/*
 * A tag list adapter that diffs items on a background thread through an AsyncListDiffer. It
 * reports stable ids built from the value ids.
 */
package filter

import adapter.DelegateListAdapter
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.filter2.MultipleChoiceFilter

class FilterTagAdapter : DelegateListAdapter(null) {
    val differ = AsyncListDiffer<Any>(this, FilterTagDiffCallback())

    init {
        setHasStableIds(true)
    }

    override fun getItems(): List<Any> = differ.currentList

    override fun setItems(value: List<Any>) {
        // Submitting null first clears the list, so the new list is diffed against an empty one.
        // Every item is then inserted fresh instead of being matched to the old items.
        differ.submitList(null)
        differ.submitList(value)
    }

    /**
     * Ids: a value's own `valueId`, -1 for the "show all" item and 0 for anything else. A
     * `valueId` of -1 or 0 would clash with these.
     */
    override fun getItemId(position: Int): Long = when (val item = getItems()[position]) {
        is MultipleChoiceFilter.MultipleChoiceValue -> item.valueId
        is FilterShowAllItem -> -1L
        else -> 0L
    }

    class FilterTagDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is MultipleChoiceFilter.MultipleChoiceValue && newItem is MultipleChoiceFilter.MultipleChoiceValue) {
                return oldItem.selected == newItem.selected &&
                    oldItem.valueId == newItem.valueId &&
                    oldItem.active == newItem.active
            } else {
                // Non-value items, such as the "show all" entry, never count as the same item or
                // the same contents.
                return false
            }
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is MultipleChoiceFilter.MultipleChoiceValue &&
                newItem is MultipleChoiceFilter.MultipleChoiceValue &&
                oldItem.valueId == newItem.valueId
    }
}
