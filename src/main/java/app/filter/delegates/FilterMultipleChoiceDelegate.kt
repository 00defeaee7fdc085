/*
 * Builds and binds the adapter row for a tag-style multiple-choice filter: a title above a
 * horizontal list of its values. Each value type in the inner list goes to its own delegate. Value
 * clicks go to the characteristics listener, while the show-all entry and the title go to the
 * detail listener. The title handler looks up the row's item when it is clicked, so it stays
 * correct after the view is rebound.
 */
package app.filter.delegates

import adapter.BaseDetailedAdapterDelegate
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import filter.FilterMultipleChoiceView
import filter.FilterShowAllItem
import filter.FilterTagDelegate
import filter.FilterTagItemDecoration
import filter.adapters.FilterTextItemDelegate
import filter.detail.FilterDetailViewBinder
import listeners.CharacteristicsListener
import listeners.FilterDetailClickListener
import app.filter2.Filter
import app.filter2.MultipleChoiceFilter

internal class FilterMultipleChoiceDelegate(
    private val onFilterValueClickListener: CharacteristicsListener,
    internal val onFilterDetailClickListener: FilterDetailClickListener,
) : BaseDetailedAdapterDelegate<MultipleChoiceFilter.TagFilter, FilterMultipleChoiceView>() {
    override fun createView(context: Context): FilterMultipleChoiceView {
        return FilterMultipleChoiceView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            binding.list.addItemDecoration(FilterTagItemDecoration(this))
            binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Show-all entries are registered next to the value types so the inner list can mix
            // them.
            itemsAdapter.register(FilterShowAllItem::class.java, FilterTagDelegate(onFilterDetailClickListener))
            itemsAdapter.register(
                MultipleChoiceFilter.MultipleChoiceValue.ColorValue::class.java,
                FilterDetailViewBinder(onFilterValueClickListener),
            )
            itemsAdapter.register(
                MultipleChoiceFilter.MultipleChoiceValue.TextValue::class.java,
                FilterTextItemDelegate(onFilterValueClickListener),
            )
            // The adapter is attached only after every value type is registered, so each item it
            // receives already has a delegate.
            binding.list.adapter = itemsAdapter
            binding.title.setOnClickListener {
                // The cast assumes the outer item at this row's position is a Filter.
                onFilterDetailClickListener.applyFilter(items[adapterPosition(this)] as Filter<*>)
            }
        }
    }

    override fun bindDetail(view: FilterMultipleChoiceView, item: MultipleChoiceFilter.TagFilter) {
        return view.bind(item)
    }
}
