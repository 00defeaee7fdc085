/*
 * Calls the indicator's e method whenever the observed adapter's data changes; invalidation is
 * treated as a change too.
 */
package app.pager2

import android.database.DataSetObserver
import ru.tinkoff.acquiring.sdk.ui.customview.scrollingindicator.ScrollingPagerIndicator

class PagerDataSetObserver(private val indicator: ScrollingPagerIndicator) : DataSetObserver() {
    override fun onChanged() {
        indicator.e()
    }

    override fun onInvalidated() {
        onChanged()
    }
}
