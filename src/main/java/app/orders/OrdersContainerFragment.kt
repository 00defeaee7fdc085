/*
 * Hosts the orders screen, which has an action bar and a tabbed two-page ViewPager of
 * OrdersFragment pages. It also reports page views to analytics and handles results returned from
 * other activities. onViewCreated clears the order-notification flag and consumes a one-shot
 * deeplink node from the arguments. It then builds the pager adapter and selects the second tab
 * when the arguments ask for all orders or for a review. A FEEDBACK deeplink is applied later, in
 * a main-thread coroutine, after the parent's pending transactions run. It writes the order id
 * into this fragment's arguments and into the all-orders page's arguments. pagerAdapter is
 * assigned only in onViewCreated, so the request-3 result branch and the deeplink coroutine depend
 * on the view having been created.
 */
package app.orders

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog.Builder as ErrorDialogBuilder
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.databinding.ActivityOrderBinding
import app.deeplink2.LinkNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.uzum.app.R
import app.util2.CoreUtils
import app.util2.getLongOrNull
import app.analytics3.OrdersPageViewEvent
import app.analytics3.PageTypeMapper
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import events.dispatch
import storage.LoggerSource
import app.checkout3.PaymentState
import app.navigation3.AppRouter as ViewRouter

class OrdersContainerFragment : Fragment() {
    /**
     * CreateMethod.BIND binds the view returned by onCreateView instead of inflating a new one, so
     * this is usable only once the view exists.
     */
    val binding: ActivityOrderBinding by viewBinding(CreateMethod.BIND)

    private val analyticsTracker: PageTypeMapper by lazy {
        CoreUtils.getKoinScope(this).get()
    }
    var viewRouter: ViewRouter? = null

    /** The payment the orders list last started (its order id opens the payment sheet). */
    var paymentState: PaymentState? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: OrdersPagerAdapter
    private val preferences: LoggerSource by lazy {
        CoreUtils.getKoinScope(this).get()
    }
    /**
     * Request 2 is a payment result. RESULT_OK (-1) with parseable data shows the loading view,
     * and RESULT_OK with unparseable or missing data shows the error dialog. RESULT_CANCELED (0)
     * is ignored, and any other result code shows the error dialog. Request 3 reloads both pages
     * and notifies listeners, and every other request code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2) {
            if (data != null && resultCode == -1) {
                if (PaymentResultParser.parse(data) == null) {
                    showErrorDialog()
                } else {
                    // Inflated with a null root, so the layout's own root layout params are not
                    // applied.
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.payment_loading_view, null
                    )

                    // Clearing first keeps repeated payment results from stacking several loading
                    // views.
                    binding.linearLayout.removeAllViews()
                    binding.linearLayout.addView(view)
                    binding.linearLayout.visibility = View.VISIBLE
                }
            } else if (resultCode != 0) {
                showErrorDialog()
            }
        } else if (requestCode != 3) {
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            // The casts assume both pager positions hold OrdersFragment instances; any other page
            // type throws ClassCastException.
            val adapter = pagerAdapter
            (adapter.instantiateItem(binding.pager, 0) as OrdersFragment).refreshOrders()
            val adapter2 = pagerAdapter
            (adapter2.instantiateItem(binding.pager, 1) as OrdersFragment).refreshOrders()

            // Publishes a refresh flag under "key_orders_list" so that listeners registered for
            // that key can reload their orders too.
            CoreUtils.setFragmentResult(bundleOf(
                "arg_orders_list_refresh" to true
            ), this, "key_orders_list")
        }
    }

    fun showErrorDialog() {
        val builder = ErrorDialogBuilder(requireContext())
        builder.setTitle(R.string.error_title)
        builder.setMessage(getString(R.string.error_message))
        // The empty listener means OK only dismisses the dialog.
        builder.setPositiveButton("OK") { _, _ -> }
        builder.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.activity_order,
            container,
            false
        )
    }
    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen reports another page view.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    eventType = EventTypes.PAGE_VIEW,
                    eventProperties = KEAnalytics.createPageViewEventProperties(
                        pageType = PageType.ORDERS,
                        screenSize = requireContext().analyticsScreenResolution
                    )
                )
            )
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionBar.setText(this.getString(R.string.my_orders))

        binding.actionBar.setOnBackClick {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        FragmentUtils.setupWindow(this)

        // Resets the stored new-order-notification flag each time the view is created.
        preferences.getPreferences().edit {
            putBoolean("order_notifications_present", false)
        }

        // Handle deeplink node if present
        val deeNode = arguments?.getSerializable("deeplink_node") as LinkNode?
        arguments?.putSerializable("deeplink_node", null)

        // The argument was cleared right after being read, so a recreated view does not consume
        // the same deeplink twice. Matching is by segment, and an unknown segment only logs a
        // warning.
        if (deeNode != null) {
            val matchingNode = DeeplinkNode
                .values()
                .find { it.segment == deeNode.segment }

            if (matchingNode == null) {
                val enumName = DeeplinkNode::class.qualifiedName
                val allKeys = DeeplinkNode::class.java.enumConstants?.joinToString { it.name }
                val registeredNodes = "$enumName [$allKeys]"
                Log.w("DeeLinker", "Trying to consume unknown node ==> ${deeNode.segment} <== which does not exist in *** $registeredNodes ***. Make sure you have registered the node in DeeSegmentTree.kt")
            } else {
                // DeeplinkNode values are enum constants and therefore single shared instances, so
                // these fields stay set process-wide until they are overwritten.
                matchingNode.nextNode = deeNode.nextNode
                matchingNode.host = deeNode.host
                matchingNode.segment = deeNode.segment
                matchingNode.query = deeNode.query
                // Dispatchers.Main posts this block instead of running it inline, so it runs after
                // onViewCreated has returned and pagerAdapter has been assigned below.
                lifecycleScope.launch(Dispatchers.Main) {
                    parentFragmentManager.executePendingTransactions()
                    onDeeNodeConsumed(node = matchingNode)
                }
            }
        }

        // Initialize ViewPager with adapter
        val fragmentManager = childFragmentManager
        // The childFragmentManager makes this fragment the owner of the page fragments.
        pagerAdapter = OrdersPagerAdapter(fragmentManager)
        run {
            val adapter = pagerAdapter
            binding.pager.adapter = adapter
        }

        // Set page change listener
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            // Position 1 is the all-orders tab, so only that page reports widgetAll = true.
            override fun onPageSelected(position: Int) {
                analyticsTracker.tracker.dispatch(OrdersPageViewEvent(widgetAll = position == 1))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Reports the first page explicitly, because onPageSelected is not called for the page
        // shown initially.
        analyticsTracker.tracker.dispatch(OrdersPageViewEvent(widgetAll = false))
        // Setup TabLayout with ViewPager
        binding.slidingTabs.setupWithViewPager(binding.pager)

        // getLongOrNull lets an absent id be told apart from an id of 0.
        val orderId = arguments?.getLongOrNull("opening_to_leave_review")
        val shouldOpenAllOrdersTabWithReviewOpen = arguments?.getBoolean("opening_all_orders", false) ?: false

        // For example, create(false, 42) selects tab 1 and passes 42 to the all-orders page, while
        // create(true, null) only selects tab 1.
        if (shouldOpenAllOrdersTabWithReviewOpen || orderId != null) {
            val electAllOrdersTab = binding.slidingTabs.getTabAt(1)
            electAllOrdersTab?.select()

            if (orderId != null) {
                run {
                    val adapter = pagerAdapter
                    // If the all-orders fragment has no arguments bundle, the order id is silently
                    // dropped.
                    adapter.allOrdersFragment.arguments?.putLong("opening_to_leave_review", orderId)
                }
            }
        }
    }

    /**
     * Only FEEDBACK is handled. A "generic_id" that is missing or not numeric skips the tab switch
     * and the id handoff, but the from-push flag is still set.
     */
    private suspend fun onDeeNodeConsumed(node: DeeplinkNode) {
        if (node == DeeplinkNode.FEEDBACK) {
            val orderId =
                node.getMetaData("generic_id")?.toLongOrNull()
            if (orderId != null) {
                arguments?.putLong("opening_to_leave_review", orderId)
                binding.slidingTabs.getTabAt(1)?.select()
                pagerAdapter.allOrdersFragment.arguments?.putLong("opening_to_leave_review", orderId)
            }
            // Mark that review should be opened from push
            arguments?.putBoolean("key_review_order_from_push", true)
        }

    }

    companion object {
        /**
         * The order id is stored only when it is non-null, so onViewCreated's getLongOrNull then
         * sees no id at all.
         */
        fun create(redirectToAllOrders: Boolean, orderIdToLeaveReview: Long?): OrdersContainerFragment {
            return OrdersContainerFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean("opening_all_orders", redirectToAllOrders)
                    orderIdToLeaveReview?.let { id -> putLong("opening_to_leave_review", id) }
                }
            }
        }
    }
}
