/*
 * Adapter that keeps sort rows in an AsyncListDiffer, so setItems diffs the new SortState list in
 * the background.
 */
package app.sort.ui

import adapter.DelegateListAdapter as DelegationAdapter
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.t_2
import app.sort.SortState

class SortAdapter : DelegationAdapter(null) {
    val differ = AsyncListDiffer<SortState>(this, SortDiffCallback())

    override fun setItems(value: List<Any>) {
        differ.submitList(value as List<SortState>)
    }
    override fun getItems(): List<Any> {
        // This may lag behind the last setItems until the asynchronous diff finishes.
        return differ.currentList
    }
    /**
     * The two checks differ: a compares whole SortState values, while b compares only SortType
     * ordinals. Toggling a row's selection therefore keeps b true and makes a false.
     */
    class SortDiffCallback : t_2.e_2<SortState>() {
        override fun a(oldItem: SortState, newItem: SortState): Boolean {
            return oldItem == newItem
        }

        override fun b(oldItem: SortState, newItem: SortState): Boolean {
            return oldItem.sortState.ordinal == newItem.sortState.ordinal
        }

    }
}
