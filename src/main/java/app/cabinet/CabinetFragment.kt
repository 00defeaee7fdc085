/*
 * Builds the profile screen: onViewCreated sets up the collapsing app bar, the orders list, the
 * click handlers and the data loads, and onResume refreshes navigation, the red-dot badges, a
 * preference listener and any pending deep link. Glide sends a cropped background bitmap to
 * AvatarTarget, which stores it in avatarDrawable, and onOffsetChanged shows it on the toolbar as
 * the app bar collapses. View-model LiveData and coroutines push orders and user info back through
 * updateOrders and the binding helpers. The preference listener is registered in onResume and
 * removed in onPause. isFirstResume decides whether a resume reports a page view.
 */
package app.cabinet

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import com.caltetix.android.MainActivity
import com.caltetix.android.databinding.FragmentCabinetBinding
import app.deeplink.DeepLinkNode
import app.deeplink2.LinkNode
import app.fragments.Screens
import app.auth.bridge.StringAction
import app.navigation2.TabNavigator
import app.navigation3.AppRouter
import app.auth2.AuthViewModel
import app.base2.BaseFragment
import app.sheet.CabinetChangeAvatarDialog
import recycler.decoration.UniformSpacingDecoration
import app.cards.CabinetOrdersAdapter
import ui.view.DebouncedClickListener
import jp.wasabeef.glide.transformations.CropTransformation
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import uz.uzum.app.R
import ru.mivevik.feature.order.data.model.OrdersResponse
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class CabinetFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {
    /**
     * Resolved lazily from the Koin scope of rootBaseActivity, so the first access must come after
     * the fragment is attached to that activity.
     */
    val sessionManager: AppRouter by lazy {
        getKoin().getScope(rootBaseActivity.scopeId).get<AppRouter>()
    }
    /** View model of this screen. */
    val viewModel by viewModel<AuthViewModel>()
    /**
     * BIND binds the view returned by onCreateView rather than inflating a new one, so the layout
     * inflated there must be fragment_cabinet.
     */
    val binding: FragmentCabinetBinding by viewBinding(CreateMethod.BIND)
    /** Toolbar background shown once the app bar is mostly collapsed. */
    internal var avatarDrawable: BitmapDrawable? = null
    /**
     * Created once by updateOrders when the list has no adapter yet; later updates change this
     * adapter's list in place.
     */
    private var ordersAdapter: CabinetOrdersAdapter? = null
    val analyticsTracker: StringAction by inject { parametersOf(rootBaseActivity.scopeId) }
    /**
     * Kept so onPause can unregister exactly the instance that onResume registered.
     */
    private var preferenceListener: PrefsChangeListener? = null
    /**
     * onViewCreated sets this to false and onPause sets it to true, so only the first onResume
     * after the view is created reports a page view.
     */
    private var isFirstResume: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_cabinet, container, false)

    /**
     * Undoes the onResume work: it restores the status bar, drops the preference listener so it
     * stops updating the badges, and re-arms isFirstResume.
     */
    override fun onPause() {
        super.onPause()
        resetStatusBar()
        preferenceListener?.let {
            getSharedPreferences().unregisterOnSharedPreferenceChangeListener(it)
        }
        preferenceListener = null
        isFirstResume = true
    }

    /**
     * Clearing isFirstResume here lets the onResume that follows view creation send the page-view
     * report.
     */
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        isFirstResume = false
        initViews()
        initListener()
        initData()
    }

    private fun initViews() {
        // Each offset change calls onOffsetChanged, which switches the toolbar background and the
        // avatar button.
        binding.mainAppbar.addOnOffsetChangedListener(this)

        binding.inScroll.apply {
            setHasFixedSize(true)
            val padding = resources.getDimensionPixelSize(R.dimen.default_padding)
            addItemDecoration(UniformSpacingDecoration(padding))
            // Turning off nested scrolling keeps the list from driving the app bar's scroll
            // behaviour on its own.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
    }

     /**
      * Each row gets a handler object built from this fragment and an integer, and the same
      * handler class is reused with different integers for different rows.
      */
     private fun initListener() {
         binding.changeCabinetAvatar.setOnClickListener(DebouncedClickListener {
            val fragment = CabinetChangeAvatarDialog()
            fragment.show(childFragmentManager, "amountBottomSheet")
    })
         binding.ordersTextView.setOnClickListener(
             OrdersClick(this,0)
         )
         binding.feedbacksTextView.setOnClickListener(
             CityClick(this,0)
         )
         binding.cydatoLimitTextView.setOnClickListener(
             HomeActionsClick(this,1)
         )
         binding.notificationsTextView.setOnClickListener(
             OrdersClick(this,1)
         )
         binding.chatsTextView.setOnClickListener(
             ContactsClick(this,1)
         )
         binding.profileTextView.setOnClickListener(
             ProfileClick(this,1)
         )
         binding.profileSettingsTextView.setOnClickListener(
             PromoClick(this,1)
         )
         binding.choosingCityOptionTextView.setOnClickListener(
             CityClick(this,1)
         )
         binding.choosingPvzOptionTextView.setOnClickListener(
             HomeActionsClick(this,2)
         )
         binding.helpOptionTextView.setOnClickListener(
             OrdersClick(this,2)
         )
         binding.contactUsOptionTextView.setOnClickListener(
             ContactsClick(this,0)
         )
         binding.signOutButton.setOnClickListener(
             ProfileClick(this,0)
         )
         binding.promocodesTextView.setOnClickListener(
             PromoClick(this,0)
         )
    }

    private fun initData() {
        // The crop is as wide as the screen so the bitmap fills the toolbar width.
        val widthPixels = rootBaseActivity.resources.displayMetrics.widthPixels
        // Screens taller than 800px get a proportionally taller toolbar background.
        val extraHeight = (rootBaseActivity.resources.displayMetrics.heightPixels - 800) * 20 / 384 / 10 + 20
        // Worked example: a height of 1184 gives (384*20)/384/10+20 = 22, so the crop is the
        // toolbar height plus 22px. Integer division truncates, so 2000 gives 24000/384 = 62, then
        // 6, plus 20 = 26. Heights of 800 or less use the toolbar height alone.
        val height = if (rootBaseActivity.resources.displayMetrics.heightPixels <= 800) {
            binding.mainToolbar.layoutParams.height
        } else {
            extraHeight + binding.mainToolbar.layoutParams.height
        }
        // The bottom part of bg1 is kept at width by height, and the result goes to AvatarTarget.
        Glide.with(requireContext())
            .asBitmap()
            .load(R.drawable.bg1)
            .transform(
                CropTransformation(widthPixels, height, CropTransformation.CropType.BOTTOM),
            )
            .into(AvatarTarget(this))

        binding.userName.text = viewModel.buildDisplayName(
            resources.getString(R.string.what_is_your_name),
        )

        binding.userNumber.text = viewModel.formatPhone()

        // It runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { setupAvatarCoroutine() }

        applyTransparentStatusBar()

        val info =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)

        // Locale.ROOT formats the version name and code the same way whatever the device locale.
        binding.appVersionTextView.text = String.format(
            Locale.ROOT,
            getString(R.string.app_version),
            info.versionName,
            info.versionCode,
        )

        viewModel.checkCydatoLimit()

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are attached again on the next onViewCreated.
        viewModel.orders.observe(viewLifecycleOwner) { OrdersListResultHandler(this)(it) }
        viewModel.userInfoLoaded.observe(viewLifecycleOwner) { NameTextBinder(this)(it) }
        viewLifecycleOwner.lifecycleScope.launch { observeEventsCoroutine(this@CabinetFragment) }
        // This one uses the fragment's own lifecycleScope, so it keeps running while the view is
        // destroyed and recreated.
        lifecycleScope.launch { observeLanguageCoroutine(viewModel, this@CabinetFragment) }
        viewLifecycleOwner.lifecycleScope.launch { observeCydatoEventCoroutine(this@CabinetFragment) }
        viewLifecycleOwner.lifecycleScope.launch { observeUzumBirthdayCoroutine(this@CabinetFragment) }
        viewLifecycleOwner.lifecycleScope.launch { observeSubtitleCoroutine(viewModel, this@CabinetFragment) }

        binding.choosingLanguageOptionTextView
            .setOnClickListener(HomeActionsClick(this,0))

        // Passing null creates the adapter before any data arrives. Orders are loaded only for a
        // logged-in user, and user info and feature content are always requested.
        updateOrders(null)
        if (viewModel.isLoggedIn()) viewModel.loadCurrentOrders()
        viewModel.loadUserInfo()
        viewModel.loadFeatureContent()
    }

    /**
     * An empty list hides the list and returns early. With null or a non-empty list, the first
     * call creates the adapter and later calls replace its contents. Example: the adapter was
     * created with null and [a, b] arrives, so clear does nothing, a new list is made, both items
     * are added, isLoading becomes false and the adapter is refreshed.
     */
    fun updateOrders(orders: ArrayList<OrdersResponse>?) {
        if (orders != null && orders.isEmpty()) {
            binding.inScroll.visibility = View.GONE
            return
        }
        binding.inScroll.visibility = View.VISIBLE
        if (binding.inScroll.adapter == null) {
            val openHome: () -> Unit = {
                (this.activity as? MainActivity)?.openHomeScreen()
            }
            // It stores a flag and the order id in shared preferences with two separate applies,
            // then forwards to the orders list screen.
            val openOrder: (Int) -> Unit = { id ->
                getSharedPreferences().edit()?.putBoolean("from_orders_card", true)?.apply()
                getSharedPreferences().edit()?.putInt("order_id", id)?.apply()
                sessionManager.forward(Screens.ordersListScreen(), true)
                setFragmentResultListener("key_orders_list") { _, _ -> }
            }

            val cabinetOrdersAdapter = CabinetOrdersAdapter(
                orders,
                openHome,
                openOrder,
            )
            this.ordersAdapter = cabinetOrdersAdapter
            binding.inScroll.adapter = cabinetOrdersAdapter
            return
        }
        if (orders != null) {
            val cabinetOrdersAdapter2: CabinetOrdersAdapter? = this.ordersAdapter
            if (cabinetOrdersAdapter2 != null) {
                cabinetOrdersAdapter2.orders?.clear()
                // The adapter may have been created with a null list by the initial
                // updateOrders(null), so a list is made here before adding.
                if (orders.isNotEmpty() && cabinetOrdersAdapter2.orders == null) {
                    cabinetOrdersAdapter2.orders = ArrayList()
                }
                cabinetOrdersAdapter2.orders?.addAll(orders)
                cabinetOrdersAdapter2.isLoading = orders.isEmpty()
                cabinetOrdersAdapter2.notifyDataSetChanged()
            }
        }
    }

    fun setRedDotChatsVisible(visible: Boolean) {
        binding.redDotChats.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * percentage is the share of the scroll range that has been collapsed. Example: range 400 and
     * offset -250 give 0.625, which puts avatarDrawable on the toolbar. The avatar button stays
     * visible only when fully expanded. A zero range gives NaN or Infinity rather than an
     * exception, and any exception is logged and ignored.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        try {
            val scrollRange: Int = binding.mainAppbar.totalScrollRange
            val percentage = Math.abs(verticalOffset).toFloat() / scrollRange

            binding.mainToolbar.background =
                if (percentage >= 0.625f) avatarDrawable else null

            binding.changeCabinetAvatar.visibility = if (percentage <= 0.0f) View.VISIBLE else View.GONE
        }catch(e: Exception){
            Timber.e(e, "Cabinet binding not initialized")
        }
    }

    /**
     * It shows the bottom navigation and selects the PROFILE tab, reloads user info, scrolls back
     * to the top, and rebuilds the badges from shared preferences before registering the listener
     * that keeps them current.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<View>(R.id.navigationView)?.visibility =
            View.VISIBLE
        (requireActivity() as TabNavigator).selectTab(TabNavigator.Tab.PROFILE)
        viewModel.loadUserInfo()
        if (!isFirstResume) {
            AuthViewModel.reportPageView(
                pageType = PageType.PROFILE_PAGE_AUTHORIZED,
                url = requireContext().analyticsScreenResolution,
            )
        }
        binding.contentScrollView.fullScroll(View.FOCUS_UP)
        applyTransparentStatusBar()
        (activity as? MainActivity)?.viewModel?.updateChatNotifications()
        val hasOrderNotifications = getSharedPreferences().getBoolean("order_notifications_present", false)
        val hasChatNotifications = getSharedPreferences().getBoolean("chat_notifications_present", false)
        binding.redDotOrders.visibility = if (hasOrderNotifications) View.VISIBLE else View.GONE
        setRedDotChatsVisible(hasChatNotifications)
        preferenceListener = PrefsChangeListener(this)
        getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener)

        // The argument is cleared right after it is read, so a later resume does not route the
        // same link again.
        val link = arguments?.getSerializable("deeplink_node") as LinkNode?
        arguments?.putSerializable("deeplink_node", null)
        if (link != null) {
            // Resolve the incoming node against the nodes this screen can handle.
            val consume = DeepLinkNode.values().find { it.segment == link.segment }
            if (consume == null) {
                Log.w(
                    "DeeLinker",
                    "Trying to consume unknown node ==> ${link.segment} <== which does not exist in " +
                        "*** ${DeepLinkNode::class.simpleName} [${DeepLinkNode.values().joinToString(transform = EnumNameFunction)}] ***. " +
                        "Make sure you have registered the node in DeeSegmentTree.kt",
                )
                return
            }
            // Enum constants are single shared instances, so these fields stay on the constant
            // after this call and are seen by every later user of it.
            consume.nextNode = link.nextNode
            consume.host = link.host
            consume.segment = link.segment
            consume.query = link.query
            // Routing runs on the main dispatcher in the fragment's lifecycle scope, which is
            // cancelled when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                deepLinkRouteCoroutine(this@CabinetFragment, consume, this@CabinetFragment)
            }
        }
    }

    companion object
}
