/*
 * Builds and binds sort option rows. createView inflates a full-width TextView with one click
 * listener. bindView expects that TextView, fills it from a SortState and stores the state in the
 * tag, so a click reports the most recently bound SortType.
 */
package app.sort.ui

import adapter.ViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.sort.SortState
import app.sort.SortType
import ru.mivevik.feature.filter.filters.impl.databinding.ItemSortBinding
import uz.uzum.app.R

class SortItemDelegate(val onItemClick: (SortType) -> Unit): ViewDelegate() {

    override fun bindView(view: View, data: Any) {
        val sortTextView = view as TextView
        val sortState = data as SortState
        sortTextView.setText(sortState.sortState.title)
        // The click listener reads this tag; a click before any bind finds no SortState and does
        // nothing.
        sortTextView.tag = sortState
        // Selected rows get colorPrimary and a check icon at the end. Other rows get
        // colorTextBlack and resource id 0, which clears any end drawable left from an earlier
        // bind.
        val (color, drawableResId) = if (sortState.isSelected) {
            R.color.colorPrimary to R.drawable.ic_round_check_24_px
        } else {
            R.color.colorTextBlack to 0
        }
        val context = sortTextView.context
        sortTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableResId, 0)
        sortTextView.setTextColor(ContextCompat.getColor(context, color))
    }

    override fun createView(context: Context): View {
        // The view is inflated without a parent, so layout params are set explicitly below.
        val sortBinding = ItemSortBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val sortTextView = sortBinding.rootView
        sortTextView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        sortTextView.setOnClickListener {
            val sortState = it.tag as? SortState
            sortState?.let { sort ->
                onItemClick.invoke(sort.sortState)
            }
        }
        return sortTextView
    }
}
