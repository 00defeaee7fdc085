package reviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.feedback.review.FeedbackPagerAdapter
import app.navigation2.NavigatorProvider
import com.google.android.material.tabs.TabLayoutMediator
import uz.uzum.app.R
import uz.uzum.feature.feedback.databinding.FragmentMyReviewsBinding

/**
 * The profile's reviews screen: its two pages, the items awaiting a review and the reviews left
 * ([FeedbackPagerAdapter]), under the tabs that name them. The scope and the order under review (-1 for
 * none) are kept in the arguments.
 */
class ReviewsFragment : Fragment(R.layout.fragment_my_reviews) {

    internal var scopeId: String
        get() = requireArguments().getString(SCOPE_ID)!!
        set(value) = args().putString(SCOPE_ID, value)

    internal var orderId: Long
        get() = requireArguments().getLong(ORDER_ID, -1L)
        set(value) = args().putLong(ORDER_ID, value)

    private fun args(): Bundle = arguments ?: Bundle().also { arguments = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentMyReviewsBinding.bind(view)
        binding.actionBar.setText(getString(R.string.my_feedback))
        binding.actionBar.setOnBackClick { (requireActivity() as NavigatorProvider).router.exit() }
        binding.viewPager.adapter = FeedbackPagerAdapter(requireActivity(), scopeId, orderId)
        TabLayoutMediator(binding.feedbackTabLayout, binding.viewPager) { tab, position ->
            tab.text = resources.getString(if (position == 0) R.string.awaiting_feedback else R.string.left_reviews)
        }.attach()
    }

    private companion object {
        const val SCOPE_ID = "scopeId"
        const val ORDER_ID = "orderId"
    }
}
