/*
 * Creates a colour swatch for each tag-filter value and binds that value's colour and states into
 * it. A click is passed to the characteristics listener with the item at the swatch's current
 * adapter position.
 */
package filter.detail

import adapter.ViewDelegate
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.filter2.MultipleChoiceFilter
import listeners.CharacteristicsListener
import ru.mivevik.feature.filter.filters.presentation.component.color.ColorView

/**
 * Shows a colour value of a tag filter as a swatch.
 */
class FilterDetailViewBinder(val listener: CharacteristicsListener) : ViewDelegate() {

    override fun createView(context: Context): View = ColorView(context).apply {
        // The swatch takes its own width and the full height of the row.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Only an activated or selected swatch reports its colour.
        setOnClickListener {
            if (isActivated || isSelected) {
                // The value is read at click time, not when the view is created, so a recycled
                // swatch reports the item it now shows. The cast fails if that item is not a
                // ColorValue.
                listener.onCharacteristicsAction(items[adapterPosition(this)] as MultipleChoiceFilter.MultipleChoiceValue.ColorValue)
            }
        }
    }

    override fun bindView(view: View, item: Any) {
        val colorView = view as ColorView
        val value = item as MultipleChoiceFilter.MultipleChoiceValue.ColorValue
        colorView.setColor(value.image)
        // Selection is applied twice: to the view's own selected state, which the click check
        // reads, and through setIsSelected.
        colorView.isSelected = value.selected
        colorView.setIsSelected(value.selected)
        // The value's active flag sets isActivated, the other state that lets a click through.
        colorView.isActivated = value.active
    }
}
