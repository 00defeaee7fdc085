/*
 * Shows the user's orders as a paged list inside a parent OrdersContainerFragment, with a custom
 * action bar, and connects list actions to feedback, payment and refresh flows. The view model is
 * built from the router and a page key taken from the "page" argument, and the adapter is built in
 * onViewCreated from action objects that each hold this fragment. Coroutines tied to the view
 * lifecycle collect view model events: messages become custom toasts, item clicks open
 * OrderPaymentFragment for the container's order, and refresh events reload the adapter. As
 * LongCallback and ResultSheetListener, the fragment launches a payment result job on accept and
 * updates the host activity's result sheet state on hide and finish.
 */
package app.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.caltetix.android.MainActivity
import com.caltetix.android.adapters.CustomLayoutManager
import com.caltetix.android.databinding.FragmentOrderBinding
import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivevik.feature.order.data.model.OrderItem
import uz.uzum.app.R
import events.sendWithSetup as track
import app.analytics3.PageTypeMapper as FeedbackAnalytics
import app.analytics3.GiveFeedbackEvent
import app.base2.BaseFragment
import app.util2.CoreUtils as DisplayUtils
import app.account.section.AccountSection as FeedbackLauncherScreen
import logging.Logger
import app.navigation3.AppRouter
import orderpayment.LongCallback
import orderpayment.OrderPaymentFragment
import app.resultsheet.ResultSheetState
import paymentresult.ResultSheetListener
import app.viewmodels.MainViewModel
import datetime.DateLabelFormatter

class OrdersFragment : BaseFragment(), LongCallback, ResultSheetListener {
    /**
     * Assigned only in onViewCreated, so calling refreshOrders before the first view is created
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var ordersAdapter: OrdersAdapter
    /**
     * Non-null only from onCreateView until onDestroyView, which is why finish checks it before
     * refreshing.
     */
    private var _binding: FragmentOrderBinding? = null

    /**
     * Resolved on first use from the Koin scope of rootBaseActivity, so it must first be read
     * while the fragment is attached; the viewModel factory below is one reader.
     */
    internal val router: AppRouter by lazy {
        getKoin().getScope(rootBaseActivity.scopeId).get<AppRouter>()
    }

    val viewModel: OrdersViewModel by viewModel {
        // A missing or 0 "page" argument gives "current", and any other value, such as 1, gives
        // "all"; requireArguments throws if no arguments were set.
        val page = if (requireArguments().getInt("page", 0) == 0) "current" else "all"
        parametersOf(router, page)
    }

    private val analytics: FeedbackAnalytics by inject()

    internal val featureConfigProvider: DateLabelFormatter by inject()

    /** The host activity's view model, which keeps the payment result sheet's state. */
    internal val mainViewModel: MainViewModel by activityViewModel()

    /**
     * Throws IllegalArgumentException when read outside the view's lifetime.
     */
    val binding: FragmentOrderBinding
        get() = requireNotNull(_binding)

    /**
     * The event is tracked even when the fragment is detached and no activity is started; "image"
     * is null if any link in the photo chain is null.
     */
    fun openLeaveFeedback(item: OrderItem) {
        analytics.tracker.track(GiveFeedbackEvent)
        val intent = Intent(requireContext(), LeaveFeedbackActivity::class.java)
            .putExtra("orderItemId", item.orderItemId)
            .putExtra("title", item.title)
            .putExtra("seller", item.sellerTitle)
            .putExtra("date", item.dateBought)
            .putExtra("image", item.photo?.photo?.preview?.high)
            .putExtra("skuId", item.skuId)
            .putExtra("product_id", item.id)
            .putExtra("photos", emptyArray<String>())
            .putExtra("launcherScreen", FeedbackLauncherScreen.ORDERS)
        activity?.startActivity(intent)
    }

    fun showToast(messageRes: Int) {
        val message = getString(messageRes)
        val context = context
        // The toast shows only while a context exists, with a custom layout placed 112 dp above
        // the bottom edge after converting with DisplayUtils.dpToPx.
        if (context != null) {
            val inflater = layoutInflater
            val layout = inflater.inflate(R.layout.custom_toast, null)
            val text: TextView = layout.findViewById(R.id.toast_text)
            text.text = message
            val toast = Toast(context)
            toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(context, 112))
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        }
    }

    fun refreshOrders() {
        ordersAdapter.refresh()
    }

    override fun accept(orderId: Long) {
        // Runs in the fragment's scope, not the view's, so the job outlives a destroyed view until
        // the fragment itself is destroyed.
        lifecycleScope.launch { OpenPaymentResultJob(orderId, this@OrdersFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun hide() {
        mainViewModel.dismissResultSheet()
        // The sheet is dismissed before MainActivity is started with a null extra.
        MainActivity.start(requireContext(), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        // Clears the "from_cart_to_orders" flag on every pause.
        getSharedPreferences().edit().putBoolean("from_cart_to_orders", false).apply()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        applyWhiteStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host is not an AppCompatActivity; the custom
        // view fills the whole action bar and zero elevation removes its shadow.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        val activityInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val actionBarView = activityInflater.inflate(R.layout.custom_support_action_bar, null)
        actionBar?.show()
        val layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        actionBar?.setCustomView(actionBarView, layoutParams)
        actionBar?.elevation = 0f
        val title = actionBarView.findViewById<TextView>(R.id.action_bar_title)
        val backButton = actionBarView.findViewById<ImageButton>(R.id.on_back_button)
        title.text = getString(R.string.my_orders)
        backButton.setOnClickListener { requireActivity().onBackPressed() }

        val sharedPreferences = getSharedPreferences()
        val config = featureConfigProvider
        // Each action receives this fragment so adapter callbacks can reach its router, view model
        // and toasts.
        ordersAdapter = OrdersAdapter(
            config,
            OpenBarcodeAction(this),
            SubmitOrderAction(this),
            OpenOrderItemDialog(this),
            OrderItemClickHandler(this),
            sharedPreferences,
            OpenOrderChecksAction(this),
            OrderDetailsLoader(this)
        )

        val manager = CustomLayoutManager(requireActivity().applicationContext)
        val recyclerView = binding.orderRecycler
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = manager
        recyclerView.adapter = ordersAdapter
        ordersAdapter.addLoadStateListener(OrdersLoadStateListener(this))

        // Jobs in the view lifecycle scope are cancelled at onDestroyView, so none touch a cleared
        // binding.
        viewLifecycleOwner.lifecycleScope.launch { ObserveOrdersJob(this@OrdersFragment) }
        viewLifecycleOwner.lifecycleScope.launch { ObserveLoadStateJob(this@OrdersFragment) }

        // Error messages are shown as a custom toast
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.messageEvents.collect { messageRes ->
                showToast(messageRes)
            }
        }
        // launchWhenStarted suspends these collectors while the view is below STARTED, so dialogs
        // and toasts are not shown in the background.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { subscribeToUpdatePaymentState(this@OrdersFragment) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.itemClicks.collect { paymentFlag ->
                try {
                    // A parent that is not an OrdersContainerFragment or a missing orderId throws
                    // here; both cases end in the catch, which shows a generic error toast and
                    // logs.
                    val container = parentFragment as OrdersContainerFragment
                    val orderId = container.paymentState?.orderId ?: throw IllegalStateException("OrderId can't be null")
                    OrderPaymentFragment.show(orderId, childFragmentManager, paymentFlag)
                } catch (e: Exception) {
                    showToast(R.string.unexpected_error)
                    Logger.error(Exception(e), "Error during creation of OrderPaymentFragment")
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event reloads the list and reports that an order was cancelled.
            viewModel.refreshEvents.collect {
                refreshOrders()
                showToast(R.string.order_was_succesfully_cancelled)
            }
        }
    }

    override fun finish() {
        // The list is refreshed only while the view exists and is visible, but the result sheet
        // state is updated in every case.
        if (isAdded && isVisible && _binding != null) {
            refreshOrders()
        }
        mainViewModel.setResultSheetState(ResultSheetState.create(false, 3))
    }
}
