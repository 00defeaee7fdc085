/*
 * Frame layout that hosts an inflated filter text detail layout and routes taps on that layout to
 * this view's click handling.
 */
package filter.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.mivevik.feature.filter.filters.impl.databinding.ItemFilterTextDetailBinding

class FilterTextDetailView(context: Context) : FrameLayout(context, null, 0) {

    val binding = ItemFilterTextDetailBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // This replaces the forwarding to performClick set in init, so root taps now call l
        // directly, and null clears it.
        binding.root.setOnClickListener(l)
    }

    init {
        binding.root.setOnClickListener { performClick() }
    }
}
