/*
 * Keeps selected filter values in an insertion-ordered set, with pivot and cursor held as
 * independent nullable fields.
 */
package selection

import app.filter2.Filter.FilterValue
import app.sort.FilterGroup
import app.sort.SortType

class SelectionImpl : Selection {
    override var pivot: SortType? = null
    override var cursor: FilterGroup? = null

    override val items: LinkedHashSet<FilterValue> = LinkedHashSet()

    /**
     * Resets items and cursor but leaves pivot unchanged.
     */
    override fun clear() {
        items.clear()
        cursor = null
    }

    override fun replaceAll(set: Set<FilterValue>) {
        items.clear()
        // The new contents follow the iteration order of the passed set.
        addAll(set)
    }

    override fun addAll(set: Set<FilterValue>) {
        items.addAll(set)
    }

    override fun removeAll(set: Set<FilterValue>) {
        items.removeAll(set)
    }

    /**
     * Removing first makes the value last even when it is already present. With items [A, B, C],
     * moveToEnd(A) gives [B, C, A]. An absent value is simply appended.
     */
    override fun moveToEnd(value: FilterValue) {
        items.remove(value)
        items.add(value)
    }

    /**
     * Toggling twice restores membership but not position: a value that is removed and added again
     * comes back at the end.
     */
    override fun toggle(value: FilterValue) {
        if (value in items) {
            items.remove(value)
        } else {
            items.add(value)
        }
    }

    override fun removeItem(value: FilterValue) {
        items.remove(value)
    }
}
