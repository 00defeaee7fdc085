/*
 * Supplies a two-page pager of order lists, with page 0 for current orders and page 1 for all
 * orders. Each page is an OrdersFragment told its page through the page argument, and titles come
 * from injected string resources.
 */
package app.orders

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.ResourceStrings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import uz.uzum.app.R

class OrdersPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm), KoinComponent {
    private val resourceProvider: ResourceStrings by inject()

    /**
     * Both fragments are created once with the adapter and returned on every getItem call.
     */
    val currentOrdersFragment = OrdersFragment().apply {
        arguments = Bundle().apply {
            putInt("page", 0)
        }
    }
    val allOrdersFragment = OrdersFragment().apply {
        arguments = Bundle().apply {
            putInt("page", 1)
        }
    }

    override fun getCount() = 2

    override fun getItem(position: Int) =
        if (position == 0) currentOrdersFragment else allOrdersFragment

    override fun getPageTitle(position: Int) =
        if (position == 0) resourceProvider.getString(R.string.current_orders_title) else resourceProvider.getString(
            R.string.all_orders_title
        )

    /**
     * An IllegalStateException from the base removal is logged and swallowed instead of
     * propagating.
     */
    override fun destroyItem(container: ViewGroup, position: Int, fragment: Any) {
        try {
            super.destroyItem(container, position, fragment)
        } catch (e: IllegalStateException) {
            Timber.e(e, "Error during destroying item")
        }
    }
}
