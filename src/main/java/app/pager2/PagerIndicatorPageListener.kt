/*
 * Relays ViewPager events to a ScrollingPagerIndicator: scroll offsets drive its motion,
 * selections resync its dot count and position from the binding's adapter and pager, and an idle
 * scroll state reports the current item to the binding's optional callback.
 */
package app.pager2

import androidx.viewpager.widget.ViewPager
import ru.tinkoff.acquiring.sdk.ui.customview.scrollingindicator.ScrollingPagerIndicator

class PagerIndicatorPageListener(
    val holder: PagerIndicatorBinding,
    val indicator: ScrollingPagerIndicator
) : ViewPager.OnPageChangeListener {
    var ready = true

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        var offset = positionOffset
        // The offset is clamped to 0..1, so 1.2 becomes 1 and -0.3 becomes 0.
        if (offset < 0) {
            offset = 0f
        } else if (offset > 1) {
            offset = 1f
        }
        indicator.d(position, offset)
    }

    override fun onPageSelected(position: Int) {
        if (ready) {
            val adapterHolder = holder
            val count = adapterHolder.attachedAdapter.getCount()
            indicator.setDotCount(count)
            indicator.setCurrentPosition(adapterHolder.pager.currentItem)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            ready = true
            holder.pageChangeCallback?.a(holder.pager.currentItem)
        }
    }
}
