/*
 * Wraps an inflated apply button in a frame layout and drives it from two properties. count sets
 * the enabled state, the title and a pluralised subtitle. progressVisibility swaps those texts for
 * a progress indicator and blocks clicks on the inner button. Enabled state, click listeners and
 * layout params set on the outer frame are forwarded to the inner button, so callers can treat the
 * frame and the button as one view.
 */
package ru.mivevik.feature.filter.filters.presentation.component

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import common.ViewVisibility
import ru.mivevik.feature.filter.filters.impl.databinding.ComponentFilterApplyButtonBinding
import uz.uzum.app.R

class FilterApplyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ComponentFilterApplyButtonBinding
        .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Zero disables the view and shows the empty title. For example, count = 3 enables it, shows
     * the show title and a subtitle from the plural resource, with 3 as both the quantity and the
     * format argument.
     */
    var count: Int = 0
        set(value) {
            field = value
            isEnabled = value > 0
            binding.title.text = if (value == 0) {
                resources.getString(R.string.filters_apply_button_empty)
            } else resources.getString(R.string.filters_apply_button_show)

            binding.subtitle.text = resources
                .getQuantityString(R.plurals.items_plural, value, value)
        }

    var progressVisibility: Boolean = false
        set(value) {
            field = value
            ViewVisibility.setVisible(binding.progress, value)

            binding.button.isClickable = value.not()
            ViewVisibility.setVisible(binding.title, value.not())
            ViewVisibility.setVisible(binding.subtitle, value.not())
        }

    init {
        layoutTransition = LayoutTransition()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.button.isEnabled = enabled
        binding.title.isEnabled = enabled
        binding.subtitle.isEnabled = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.button.setOnClickListener(listener)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        binding.button.layoutParams = LayoutParams(params.width, params.height)
    }
}
