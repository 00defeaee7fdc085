/*
 * Shows a fixed layout by inflating its binding straight into this FrameLayout with attachToRoot
 * true, keeping no reference to the binding.
 */
package ui.filter2

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.mivevik.feature.filter.filters.impl.databinding.ItemFilterMultipleChoiceSeeAllBinding

class MultipleChoiceSeeAllView(context: Context) : FrameLayout(context, null, 0) {

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        ItemFilterMultipleChoiceSeeAllBinding.inflate(inflater, this, true)
    }
}
