/*
 * Holds what connects a ScrollingPagerIndicator to a ViewPager and its adapter, plus an optional
 * settled-page callback, so both subscriptions can be removed together.
 */
package app.pager2

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ru.tinkoff.acquiring.sdk.ui.customview.scrollingindicator.ScrollingPagerIndicator

class PagerIndicatorBinding {

    lateinit var onPageChangeListener: PagerIndicatorPageListener
    lateinit var dataSetObserver: PagerDataSetObserver
    lateinit var attachedAdapter: PagerAdapter
    lateinit var pager: ViewPager
    var pageChangeCallback: ScrollingPagerIndicator.b_2? = null

    /**
     * Unsubscribes the indicator from the adapter and the pager.
     */
    fun detach() {
        // The four lateinit fields must be assigned before this runs, or reading them throws.
        attachedAdapter.unregisterDataSetObserver(dataSetObserver)
        pager.removeOnPageChangeListener(onPageChangeListener)
    }
}
