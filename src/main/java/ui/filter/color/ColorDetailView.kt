/*
 * Wraps the inflated color-filter detail layout in a FrameLayout and copies this view's activated
 * state onto its inner color view. Setting isActivated on the wrapper therefore also changes the
 * activated state of colorView.
 */
package ui.filter.color

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.mivevik.feature.filter.filters.impl.databinding.ItemFilterColorDetailBinding

class ColorDetailView constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    /**
     * attachToRoot is true, so the inflated layout is added as a child of this view straight away.
     */
    val binding: ItemFilterColorDetailBinding =
        ItemFilterColorDetailBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        binding.colorView.isActivated = activated
    }
}
