/*
 * Supplies one page fragment per tab to a pager hosted in the main page, with each page getting
 * its own arguments. Item ids come from tab ids, so the pager can keep or drop pages once tabs are
 * replaced and refresh is called.
 */
package app.dorrano

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.blocks.DorraNoModel
import mainpage.MainPageFragment

private const val RecyclerViewNoId = -1L

internal class VerticalOffersAdapter(
    fragment: MainPageFragment,
    private val scopeId: String
) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    var tabs: List<DorraNoModel>? = null

    /** The pager asks for its pages again: tabs were replaced. */
    fun refresh() = notifyDataSetChanged()

    override fun getItemId(position: Int): Long {
        return tabs?.getOrNull(position)?.let { tabItemId(it) } ?: RecyclerViewNoId
    }

    override fun containsItem(itemId: Long): Boolean {
        return tabs?.any { tabItemId(it) == itemId } ?: false
    }

    /**
     * Equal tab ids give equal item ids, which keeps getItemId and containsItem in step; different
     * ids may share a hash.
     */
    private fun tabItemId(tab: DorraNoModel): Long = tab.id.hashCode().toLong()

    override fun getItemCount(): Int {
        return tabs?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // Needs tabs to be set and the position to be in range. A missing category is passed as 0.
        val currentTab = tabs!![position]
        val categoryId = currentTab.category?.id
        val isFirstTabSelected = position == 0
        return DorraNoFragment().apply {
            arguments = bundleOf(
                "scopeId" to scopeId,
                "dorraNoId" to currentTab.id,
                "categoryId" to (categoryId ?: 0L),
                "is_main_tab" to isFirstTabSelected
            )
        }
    }
}
