/*
 * Compact filter row that inflates its binding directly into itself. It shows the filter's title
 * and a comma-separated list of the selected value names. The row is marked activated when any
 * value is active or any is selected.
 */
package ui.filter

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.filter2.MultipleChoiceFilter
import app.filter2.MultipleChoiceFilter.MultipleChoiceValue
import androidx.core.view.isVisible as visible
import ru.mivevik.feature.filter.filters.impl.databinding.LayoutFilterMultipleChoiceCompactBinding

class FilterMultipleChoiceView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding = LayoutFilterMultipleChoiceCompactBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true,
    )

    private fun setTitle(title: String) {
        binding.title.text = title
    }

    fun bind(filter: MultipleChoiceFilter) {
        setTitle(filter.title)
        val selectedValues = filter.values.filter(MultipleChoiceValue::selected).map(MultipleChoiceValue::name)
        // A value that is active but not selected still activates the row. For example, with
        // nothing selected and one value active, isActivated is true.
        val isComplexSelectionApplied = filter.values.any(MultipleChoiceValue::active) || selectedValues.isNotEmpty()
        isActivated = isComplexSelectionApplied
        binding.values.run {
            // With nothing selected the values line is hidden and its text is set to an empty
            // string.
            visible = selectedValues.isNotEmpty()
            text = selectedValues.joinToString(separator = ", ")
        }
    }
}
