/*
 * Builds and binds the adapter row for a ranged filter, which is an editable min/max input. When
 * the user changes the range, createView's listener copies the filter's first value with the new
 * bounds and reports it through the scroll listener. bindDetail pushes the filter's limits, hints
 * and current selection back into the view. Both paths use only the first entry of values, so a
 * ranged filter must carry at least one.
 */
package app.filter.delegates

import adapter.BaseDetailedAdapterDelegate
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rangeinput.RangedValueView
import listeners.ScrollListener
import logging.Logger
import app.filter2.RangedFilter as FilterRanged

internal class RangedFilterDelegate(
    private val onRangedFilterClickListener: ScrollListener,
) : BaseDetailedAdapterDelegate<FilterRanged, RangedValueView>() {
    override fun createView(context: Context): RangedValueView {
        return RangedValueView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            bindRangeListener { (min, max) ->
                Logger.tag("FiltersRecycler").debug("RangedValueFilter adapterPosition is: ${adapterPosition(this)}")
                // NO_POSITION is not a valid index into items, so range changes on an unpositioned
                // view are dropped.
                if (adapterPosition(this) != RecyclerView.NO_POSITION) {
                    val rangedFilter = items[adapterPosition(this)] as FilterRanged
                    // Setting at least one bound counts as selected; clearing both, as in (null,
                    // null), makes the value unselected.
                    val selected = min != null || max != null
                    val value = rangedFilter.values.first().copy(
                        min = min,
                        max = max,
                        selected = selected,
                    )
                    // Set ranges are reported through onScrollStopped and cleared ones through
                    // onScrollStarted.
                    if (selected) {
                        onRangedFilterClickListener.onScrollStopped(value)
                    } else {
                        onRangedFilterClickListener.onScrollStarted(value)
                    }
                }
            }
        }
    }

    override fun bindDetail(view: RangedValueView, item: FilterRanged) {
        with(view.binding) {
            val title = item.title
            val measureUnit = item.measurementUnit
            // For example, title "Price" with unit "kg" reads "Price, kg", while a blank unit
            // leaves just the title.
            view.binding.title.text =
                if (measureUnit.isBlank()) title else "$title, $measureUnit"
            // Both constraints must be non-null here, or the bind throws.
            val minValue = item.constraintMin!!
            view.minValue = minValue
            val maxValue = item.constraintMax!!
            view.maxValue = maxValue
            val min = view.formatValue(minValue)
            view.minEditText.hint = min
            val max = view.formatValue(maxValue)
            view.maxEditText.hint = max
            // A missing bound clears both the stored selection and the text, so a recycled view
            // keeps nothing from its previous item.
            item.values.first().let { values ->
                values.min?.let(view::setMin)
                    ?: run {
                        view.selectedMin = null
                        view.minEditText.setText("")
                    }
                values.max?.let(view::setMax)
                    ?: run {
                        view.selectedMax = null
                        view.maxEditText.setText("")
                    }
            }
        }
    }
}
