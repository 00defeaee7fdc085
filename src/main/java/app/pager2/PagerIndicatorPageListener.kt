package app.pager2

import androidx.viewpager.widget.ViewPager
import ru.tinkoff.acquiring.sdk.ui.customview.scrollingindicator.ScrollingPagerIndicator

class PagerIndicatorPageListener(
    val holder: PagerIndicatorBinding,
    val indicator: ScrollingPagerIndicator
) : ViewPager.i_2 {
    var ready = true

    override fun c(position: Int, positionOffset: Float) {
        // Clamped to 0..1 before reaching the indicator: -0.2 becomes 0 and 1.3 becomes 1.
        var offset = positionOffset
        if (offset < 0) {
            offset = 0f
        } else if (offset > 1) {
            offset = 1f
        }
        indicator.d(position, offset)
    }

    override fun b(position: Int) {
        // Dot count and position are refreshed from the adapter and pager only while ready is
        // true.
        if (ready) {
            val adapterHolder = holder
            val count = adapterHolder.attachedAdapter.getCount()
            indicator.setDotCount(count)
            indicator.setCurrentPosition(adapterHolder.pager.currentItem)
        }
    }

    override fun a(state: Int) {
        // Once scrolling is idle, ready is set again and the callback receives the settled page.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            ready = true
            holder.pageChangeCallback?.a(holder.pager.currentItem)
        }
    }
}
