/*
 * Frame layout that hosts an inflated filter value text layout; setText writes to its value text
 * field.
 */
package filter.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.mivevik.feature.filter.filters.impl.databinding.ComponentFilterValueTextBinding

class FilterValueTextView(context: Context) : FrameLayout(context, null, 0) {
    val binding = ComponentFilterValueTextBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * This overwrites the shown text as given, with no formatting.
     */
    fun setText(text: String) {
        binding.value.text = text
    }
}
