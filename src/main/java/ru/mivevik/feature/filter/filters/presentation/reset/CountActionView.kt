/*
 * Shows a count label and a single action text, which reads choose-all when nothing is selected
 * and reset otherwise. All display logic lives in the count setter. chooseAllActionAvailable only
 * reruns that setter, and init runs it once so the view starts in the zero state.
 */
package ru.mivevik.feature.filter.filters.presentation.reset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.mivevik.feature.filter.filters.impl.databinding.ComponentCountActionViewBinding
import uz.uzum.app.R

class CountActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        ComponentCountActionViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
        )

    /**
     * Both action texts are read once at construction and reused on every count change.
     */
    private val chooseAllText: String = resources.getString(R.string.filters_count_layout_choose_all)
    private val resetText: String = resources.getString(R.string.filters_count_layout_reset)

    /**
     * Reassigning count reruns its setter, which refreshes the action's visibility for this
     * flag.
     */
    var chooseAllActionAvailable: Boolean = true
        set(value) {
            field = value
            count = count
        }

    /**
     * With 0 the label asks the user to choose values, and with 3 it formats the chosen-filters
     * string with 3. When choose-all is unavailable the action is hidden at 0; otherwise the
     * action always shows.
     */
    var count: Int = INITIAL_COUNT
        set(value) {
            field = value

            binding.count.text = if (value == 0) {
                resources.getString(R.string.filters_count_layout_choose_values)
            } else resources
                .getString(R.string.chosen_filters_title_format, count)

            binding.action.text = if (value == 0) {
                chooseAllText
            } else {
                resetText
            }

            if (chooseAllActionAvailable.not()) {
                binding.action.isVisible = value != 0
            } else {
                binding.action.isVisible = true
            }
        }

    init {
        count = INITIAL_COUNT
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
