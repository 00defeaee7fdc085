/*
 * Builds a settings row with a title and a switch, inflated into this frame. The row gets a
 * background color and, for touch feedback, the foreground drawable that the theme's
 * selectableItemBackground resolves to. A click on the binding root toggles the switch, and the
 * setters update the checked state and the title.
 */
package app.settings

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.mivevik.feature.settings.notifications.databinding.SwitchRowViewBinding
import uz.uzum.app.R

class SwitchRowView(context: Context) : FrameLayout(context) {

    internal val binding = SwitchRowViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        background = ContextCompat.getDrawable(context, R.color.switch_row_view_background)
        val value = TypedValue()
        this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        foreground = ContextCompat.getDrawable(this.context, value.resourceId)
        binding.root.setOnClickListener {
            binding.filterSwitch.toggle()
        }
    }

    fun setChecked(checked: Boolean) {
        // Sets the state directly, without going through the row's click listener.
        binding.filterSwitch.isChecked = checked
    }

    fun setTitle(title: String) {
        binding.filterTitle.text = title
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
