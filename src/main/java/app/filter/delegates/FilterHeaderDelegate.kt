package app.filter.delegates

import adapter.BaseDetailedAdapterDelegate
import android.content.Context
import android.view.ViewGroup
import listeners.FilterDetailClickListener
import app.filter2.Filter
import app.filter2.MultipleChoiceFilter
import ui.filter.FilterMultipleChoiceView as FilterCompactView

internal class FilterHeaderDelegate(
    internal val clickListener: FilterDetailClickListener,
) : BaseDetailedAdapterDelegate<MultipleChoiceFilter.CompactFilter, FilterCompactView>() {
    override fun createView(context: Context): FilterCompactView {
        return FilterCompactView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Listener set once at creation; it looks up the item bound to the view at click time, so
            // it works for whatever item is bound later.
            binding.title.setOnClickListener { clickListener.applyFilter(items[adapterPosition(this)] as Filter<*>) }
        }
    }

    override fun bindDetail(view: FilterCompactView, item: MultipleChoiceFilter.CompactFilter) {
        return view.bind(item)
    }
}
