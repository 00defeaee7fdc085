/*
 * Runs the cart screen. It sets up the item list with swipe actions, the header views, total
 * formatting, toasts and undo snackbars. When the view is created, it launches many collectors in
 * the view's lifecycle scope, each given the fragment itself, and registers one router result
 * listener. The adapter, stateViews, timer, binding and the view models are internal or public, so
 * code in the module can reach them, including the helpers built with the fragment. On resume it
 * refreshes and reports a page view. On pause it stops the timer, and on stop it flushes queued
 * analytics events.
 */
package app.cart

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.databinding.FragmentCartBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.mivevik.growth.experiments.data.cart.UpsaleExperiment
import app.base2.BaseFragment
import app.cart.ui2.CartAdapter
import app.cart.ui2.SwipeActionCallback
import app.navigation3.AppRouter as CartRouter
import app.cartstate.CartStateKey
import app.experiment.base.DependencyContainer as ExperimentsProvider
import app.impression.observeImpressions
import app.cart.model2.CartItem
import app.model2.LookedData
import app.auth.bridge.ProductNavigator
import app.navigation2.TabNavigator
import app.raffle.RaffleAnalytics
import app.cart.interactor.CartPreferences as CartSettings
import authorization.AuthorizationEventType as UpsaleGroup
import viewmodel.UpSaleViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.uzum.app.R

class CartFragment : BaseFragment() {

    /**
     * Koin view model scoped to this fragment. It supplies the cart data, events and totals used
     * below.
     */
    val viewModel: CartViewModel by viewModel()

    internal val analyticsViewModel: UpSaleViewModel by viewModel()

    /**
     * Set in setupRecyclerView once the swipe callback exists. It stays null before that.
     */
    internal var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Lateinit. It is assigned in setupRecyclerView, which onViewCreated calls before any click or
     * collector can read it.
     */
    internal lateinit var adapter: CartAdapter

    /**
     * With CreateMethod.INFLATE the delegate inflates the layout itself, so onCreateView only
     * returns its root.
     */
    internal val binding: FragmentCartBinding by viewBinding(CreateMethod.INFLATE)

    private val cartSettings: CartSettings by inject()

    // The raffle promo's impression analytics (RaffleImpressionLambda).
    internal val preferences = inject<RaffleAnalytics>()

    /**
     * Resolved lazily on first access from the Koin scope whose id is rootBaseActivity.scopeId. It
     * must not be read before that scope is available.
     */
    private val productNavigator: ProductNavigator by lazy {
        getKoin().getScope(rootBaseActivity.scopeId).get<ProductNavigator>()
    }

    // The router is the activity's (scoped to it), like the product navigator above.
    val cartRouter: CartRouter by lazy { getKoin().getScope(rootBaseActivity.scopeId).get<CartRouter>() }

    private val experiments: ExperimentsProvider by inject()

    /**
     * Computed once, on first read. The safe cast yields UNDEFINED when the experiment structure
     * is missing or of another type, or when resolveGroup returns null.
     */
    internal val upsaleGroup: UpsaleGroup by lazy {
        (experiments.getStructure(UpsaleExperiment(), UpsaleExperiment.Structure::class.java) as? UpsaleExperiment.Structure)?.resolveGroup()
            ?: UpsaleGroup.UNDEFINED
    }

    /**
     * Assigned outside this class. This class only cancels it.
     */
    internal var timer: CountDownTimer? = null

    /**
     * LinkedHashMap keeps the insertion order used in onViewCreated. It maps each header state key
     * to the view shown for it.
     */
    internal val stateViews = LinkedHashMap<CartStateKey, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Cancelled and dropped on every pause, so no countdown ticks while the fragment is not
        // resumed.
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()

        // Selection mode is reset on each resume, so returning to the screen always starts in
        // normal mode.
        viewModel.setSelectionMode(false)
        onScreenVisible()
        requireActivity().findViewById<View>(R.id.navigationView).isVisible = true
        (requireActivity() as TabNavigator).selectTab(TabNavigator.Tab.CART)
        val screenSize = getScreenSizeString()
        KEAnalytics.reportEvents(
            mutableListOf(
                KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    KEAnalytics.createPageViewEventProperties(PageType.CART, screenSize = screenSize)
                )
            )
        )
    }

    // Syncs the cart with the back end each time the screen comes into view.
    private fun onScreenVisible() {
        lifecycleScope.launch { viewModel.fetchMain(true) }
    }

    override fun onStop() {
        super.onStop()
        // Events the view model queued during the visit are sent in one batch. The list is then
        // cleared, so the next stop does not resend them.
        val events = viewModel.analyticsEvents.events

        if (events.isNotEmpty()) {
            KEAnalytics.reportEvents(events)
            events.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header views are registered before any collector below is launched.
        stateViews[CartStateKey.Unpaid] = binding.cartWith.unpaidHeader.root
        stateViews[CartStateKey.Error] = binding.cartWith.cartError.root
        stateViews[CartStateKey.Price] = binding.cartWith.headerPrice
        stateViews[CartStateKey.NoChoosed] = binding.cartWith.noChoosedItem.root
        stateViews[CartStateKey.Oversized] = binding.cartWith.oversizedHeader.root

        binding.cartWith.oversizedHeader.buyButton.setOnClickListener {
            // Sets the quantity of every oversized item currently in the adapter to zero. Each
            // item goes through its own ItemQuantityChangeHandler.
            adapter.items.filter { it.isOversize }.forEach { changeItemQuantity(it, quantity = 0) }
        }
        setupRecyclerView()
        setupCollapsingToolbar()
        setupRecyclerHeight()

        // launchWhenStarted suspends the collection while the view is below STARTED. Every emitted
        // offers value hides the upsale offer view, whatever its content.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            analyticsViewModel.offers.collect {
                binding.cartWith.cartUpsaleOffer.root.visibility = View.GONE
            }
        }
        // Example: an amount of 1500.0 is shown as "1 500".
        viewModel.totalAmount.observe(viewLifecycleOwner) { amount ->
            binding.cartWith.totalValue.text = formatPrice(amount)
        }

        viewModel.eventChannel.observe(viewLifecycleOwner) { event ->
            showToast(event)
        }
        viewModel.popularOfferLiveData.observe(viewLifecycleOwner) { showToast(it) }
        // The cart's items, selection, totals and the checkout it starts, each followed by its collector.
        viewLifecycleOwner.lifecycleScope.launch { CartStateCollector2(this@CartFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { CartSetObserver(this@CartFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { CartSelectionObserver(this@CartFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { UnpaidOrdersCoroutine(this@CartFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { CartPopularOffersSubscription(this@CartFragment).subscribe() }
        viewLifecycleOwner.lifecycleScope.launch { CartViewedOffersSubscription(this@CartFragment).subscribe() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveTotalSumCoroutine(this@CartFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveTotalAmountCoroutine(this@CartFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveDiscountCoroutine(this@CartFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { CartStateCollector(this@CartFragment).collectStates() }
        viewLifecycleOwner.lifecycleScope.launch { PromoObserver(this@CartFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { BoughtWithObserver(this@CartFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { collectMoveToFavorites() }
        viewLifecycleOwner.lifecycleScope.launch { collectCartItemDeletes() }
        viewLifecycleOwner.lifecycleScope.launch { collectHeaderStates() }
        viewLifecycleOwner.lifecycleScope.launch { CartProblemsCollector(this@CartFragment).collectProblems() }
        binding.cartWith.buyButton.setOnClickListener(IssueDetailsClickListener(binding.cartWith, this, 0))

        // Registers for router results delivered under the "key_cart_authorization" key.
        cartRouter.addResultListener("key_cart_authorization", NavigationRevealListener(this))
    }

    /**
     * Opens the promo screen for a looked-at product. It passes its image, title and both prices
     * as minimal data alongside the id.
     */
    fun openProduct(viewedProduct: LookedData) {
        viewModel.openPromoScreen(
            activity = requireActivity(),
            productId = viewedProduct.productId,
            productData = ProductNavigator.ProductMinimalData(
                imageUrl = viewedProduct.image,
                title = viewedProduct.title,
                sellPrice = viewedProduct.sellPrice, fullPrice = viewedProduct.fullPrice
            )
        )
    }

    fun showToast(message: String) {
        val toast = Toast.makeText(rootBaseActivity, message, Toast.LENGTH_LONG)
        // Anchored to the bottom of the screen, raised by 350 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 350)
        // The safe calls skip the rounded background, padding and white text when the toast has no
        // view.
        toast.view?.setBackgroundResource(R.drawable.rounded_bg_27282a)
        // The padding is read from a dimension resource in pixels and applied equally on all four
        // sides.
        val padding = resources.getDimensionPixelSize(R.dimen.custom_toast_padding)
        toast.view?.setPadding(padding, padding, padding, padding)
        toast.view?.findViewById<TextView>(android.R.id.message)
            ?.setTextColor(Color.parseColor("#FFFFFF"))
        toast.show()
    }

    private fun setupRecyclerView() {

        adapter = CartAdapter(
            onItemClick = ShowMenuDialogFunction(this),
            onDeleteClick = ShowAmountDialogFunction(this),
            onAmountClick = OpenProductFunction(this),
            onCountChanged = SelectItemFunction(viewModel),
            onCheckChanged = DeselectItemReference(viewModel)
        )
        binding.cartWith.cartRecycler.adapter = adapter
        binding.cartWith.cartRecycler.visibility = View.VISIBLE
        with(binding.cartWith.cartRecycler) {
            // Fixed size is declared, so adapter content changes do not trigger a relayout of the
            // recycler itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
        }

        // The adapter doubles as the swipe data source. Delete and favorite swipes are forwarded
        // to view model references.
        val callback = SwipeActionCallback(
            context = requireContext(),
            dataSource = adapter,
            onDeleteSwiped = RemoveItemFromCartReference(viewModel),
            onFavoriteSwiped = MoveItemToFavoritesReference(viewModel)
        )
        itemTouchHelper = ItemTouchHelper(callback)
        // Attaching the helper is what enables swipe gestures on the list.
        itemTouchHelper?.attachToRecyclerView(binding.cartWith.cartRecycler)
    }

    private fun setupCollapsingToolbar() {

        binding.cartWith.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> }
        )
        binding.cartWith.cartRecycler.apply {

            observeImpressions(CartItemTapListener(this@CartFragment))
        }
        // The app bar offset listener receives both the cart binding and the fragment.
        binding.cartWith.appBar.addOnOffsetChangedListener(
            CartAppBarOffsetListener(binding.cartWith, this)
        )
    }

    // Caps the list at the scroll viewport plus footer and lets it scroll nested only when it fills the viewport
    internal fun setupRecyclerHeight() {
        val cartWith = binding.cartWith
        val nestedScrollView = cartWith.scrollView

        val runnable = Runnable {
            // Example: with a 1600 px viewport and a 200 px footer, the list is capped at 1800 px
            // and given 200 px of bottom padding. Nested scrolling is enabled only if the list
            // measures at least 1600 px.
            val intValue = cartWith.footer.measuredHeight
            val measuredHeight = nestedScrollView.measuredHeight + intValue
            val cartRecycler = cartWith.cartRecycler
            cartRecycler.setMaxHeight(measuredHeight)
            cartRecycler.updatePadding(bottom = intValue)
            cartRecycler.isNestedScrollingEnabled =
                cartRecycler.measuredHeight >= nestedScrollView.measuredHeight
        }
        // When layout has already happened, the sizes are applied at once. Otherwise they are
        // applied by the listener below.
        if (nestedScrollView.isLaidOut) {
            runnable.run()
        }
        // Reruns the sizing on every layout change of the scroll view, so later size changes are
        // picked up.
        nestedScrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> runnable.run() }
    }

    private fun changeItemQuantity(item: CartItem, quantity: Int) {
        // A new handler is built for each call, bound to the fragment and the item.
        ItemQuantityChangeHandler(this, item)(quantity)
    }

    internal fun showSnackbarWithUndo(
        resMessage: String,
        onActionClick: () -> Unit,
        onDismissed: () -> Unit
    ) {
        // The snackbar is short-lived. Its action label comes from the cancel_caps_lock string.
        val make = Snackbar.make(
            binding.snackbarContainer, resMessage,
            Snackbar.LENGTH_SHORT
        )
        val string = getString(R.string.cancel_caps_lock)
        make.setAction(string) { onActionClick() }
        make.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            // This fires for every dismissal, including after the action was tapped, so onDismissed()
            // also runs after onActionClick().
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                onDismissed()
            }
        })
        make.setActionTextColor(Color.parseColor("#ffffff"))
        val innerSnackbar = make.view
        // The cast assumes the snackbar's parent, found from snackbarContainer, is a
        // CoordinatorLayout. Otherwise it throws ClassCastException.
        val snackbarLayoutParams = innerSnackbar.layoutParams as CoordinatorLayout.LayoutParams
        // The snackbar is stretched to full width and pinned to the bottom of its container.
        snackbarLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        snackbarLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        snackbarLayoutParams.gravity = Gravity.BOTTOM
        innerSnackbar.layoutParams = snackbarLayoutParams
        make.show()
    }

    internal companion object {

        // Whole part is grouped with spaces; a fractional part is appended as two digits
        fun formatPrice(price: Double?): String {
            // Returns an empty string when price is null.
            var td = ""
            if (price != null) {
                // Whole values are formatted directly with space grouping. For example, 1234567.0
                // gives "1 234 567".
                if (price.rem(1.0) == 0.0) {
                    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                    symbols.decimalSeparator = ','
                    symbols.groupingSeparator = ' '
                    td = DecimalFormat("###,###.##", symbols).format(price)
                } else {
                    // Rounds to cents first. For example, 1234.567 becomes 1234.57, the whole part
                    // 1234.0 formats as "1 234", and "0.57" minus its leading zero is appended,
                    // giving "1 234.57".
                    val rounded = Math.round(price * 100) / 100.0
                    val num = rounded - rounded.rem(1.0)
                    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                    symbols.decimalSeparator = ','
                    symbols.groupingSeparator = ' '
                    val format = DecimalFormat("###,###.##", symbols).format(num)
                    // If rounding lands on a whole number, this branch still appends two digits.
                    // For example, 0.999 rounds to 1.0, "1" plus ".00" gives "1.00", and the
                    // decimal mark comes from the default locale.
                    td =
                        format.plus(
                            String.format("%.2f", rounded.rem(1.0))
                                .substring(1)
                        )
                }
            }
            return td
        }
    }
}
