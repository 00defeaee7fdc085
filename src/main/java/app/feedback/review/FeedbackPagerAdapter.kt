/*
 * Supplies two ViewPager2 pages from the activity's fragment manager and lifecycle. Position 0
 * creates a FeedbackRequiredFragment given both scopeId and reviewingOrderId. Any other position,
 * which with a count of 2 means only 1, creates a FeedbackFragment given only scopeId.
 */
package app.feedback.review

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import feedback.FeedbackFragment
import feedback.FeedbackRequiredFragment

class FeedbackPagerAdapter(
    activity: FragmentActivity,
    val scopeId: String,
    val reviewingOrderId: Long
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun createFragment(position: Int): Fragment = if (position == 0) {
        FeedbackRequiredFragment().apply {
            this.scopeId = this@FeedbackPagerAdapter.scopeId
            this.reviewingOrderId = this@FeedbackPagerAdapter.reviewingOrderId
        }
    } else {
        FeedbackFragment().apply {
            this.scopeId = this@FeedbackPagerAdapter.scopeId
        }
    }

    override fun getItemCount(): Int = 2
}
