package app.ui.components2

import androidx.viewpager.widget.ViewPager
import ru.mivevik.ui.components.IndicatorDotView
import ru.mivevik.ui.components.IndicatorDotView.Companion.itemCountOf
import ru.mivevik.ui.components.IndicatorDotView.Companion.updateSelectedDot

/**
 * Keeps the dots of [indicatorView] in sync with the selected page and
 * jumps back into range when the first or last page is reached.
 */
class IndicatorPageListener(
    val indicatorView: IndicatorDotView,
) : ViewPager.SimpleOnPageChangeListener() {

    /**
     * Edge pages jump without animation. Example: with 5 items, page 4 goes to 1 and page 0 goes
     * to 3.
     */
    override fun onPageSelected(position: Int) {
        // Nothing happens while the indicator reports no count.
        val itemsCount = indicatorView.itemCountOf() ?: return
        when (position) {
            itemsCount - 1 -> indicatorView.viewPager?.setCurrentItem(1, false)
            0 -> indicatorView.viewPager?.setCurrentItem(itemsCount - 2, false)
            else -> indicatorView.updateSelectedDot(position)
        }
    }
}
