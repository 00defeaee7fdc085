/*
 * Shows one shop. It reads the url argument, asks ShopViewModel to load that shop, and on each
 * shopInfo emission fills the header, banner, chat and details buttons. On the first usable
 * emission it adds a ProductListFragment for the shop, and it reports page views. Errors from the
 * view model show a toast and close to the root screen. ToolbarOffsetListener fades the toolbar
 * background and title in as the app bar collapses, and the banner animators that
 * BannerReadyCoroutine sets on this fragment are cancelled in onPause.
 */
package app.shop.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base2.BaseFragment
import app.catalog.ActionClickListener
import app.chat.details.ChatDetailsFragment
import app.chat.details.FragmentAttachCallback
import app.di.modules3.ModuleHolder
import app.dimens.DimensionUtil
import common.missingArgument
import app.util.putEnum
import logging.Logger
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import search.params.PermanentSearchParams
import tr0.ProductListTypeV2
import app.sheet.DismissListener
import app.ui.listeners.ClickDispatcher
import app.util2.CoreUtils
import app.viewutil.applyMargins
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.MainActivity
import com.caltetix.android.data_classes.ContactsDTO
import com.caltetix.android.databinding.FragmentShopBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import productlist.ProductListFragment
import productlist.ValueListener
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.delegates.onDestroyNullable
import uz.uzum.app.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * DismissListener routes to the same chat-or-auth branch as the chat button, and ValueListener
 * writes to the view model's shopId; the ItemClickListener callback does nothing.
 */
class ShopFragment : BaseFragment(), DismissListener, ItemClickListener,
    ValueListener {

    companion object {
        /**
         * Used when starting the auth activity; onActivityResult opens the chat only for this code
         * together with result code 7.
         */
        const val REQUEST_CODE = 228
    }

    private val viewModel by viewModel<ShopViewModel>()
    /**
     * Assigned in onCreateView and readable from outside, so BannerReadyCoroutine and
     * ToolbarOffsetListener can reach the banner and toolbar views.
     */
    var binding: FragmentShopBinding by onDestroyNullable()
        private set
    /** The hosting activity's router, which shows and closes its screens. */
    internal val router: AppRouter get() = getNavigationActivity().router
    /** The hosting activity; the filters route is opened in its scope. */
    internal val ciceroneActivity get() = getNavigationActivity()
    private var description: String = ""
    private val handler: Handler = Handler()
    private var timestamp: Long = 0

    // Reads the argument stored under the class name followed by the property name.
    private val url: String by object : ReadOnlyProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            // Example: for the property url the key is the fully qualified ShopFragment class name
            // with "url" appended directly, with no separator.
            val key = ShopFragment::class.java.name + property.name
            // A Fragment reads its arguments Bundle and an activity reads its intent extras; a
            // missing key is passed to missingArgument, and any other owner type throws
            // NotImplementedError.
            val value = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key) ?: missingArgument(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key) ?: missingArgument(key)
                else -> throw NotImplementedError(
                    "No implementation for type [" + ShopFragment::class.java.canonicalName + "]."
                )
            }
            // Throws ClassCastException if the stored argument is not a String.
            return value as String
        }
    }
    /**
     * Null until the first shopInfo emission; while null, reportShopView sends nothing and
     * openChat passes 0.
     */
    internal var shopId: Long? = null
    private var sellerAccountId: Long? = null
    /**
     * Keeps the child product list from being added again when shopInfo emits more than once.
     */
    private var productsAttached = false
    /**
     * Written by BannerReadyCoroutine, which is why these are public, and cancelled in onPause.
     */
    var scrollAnimator : ObjectAnimator? = null
    var returnAnimator : ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it only handles back while the
        // fragment is started, and back always jumps to the root screen instead of the previous
        // one.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                router.backToRoot()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShopBinding.inflate(inflater, container, false)
        // Unloading first means the shop module is loaded afresh each time a view is created, even
        // if an earlier instance left it loaded.
        unloadKoinModules(ModuleHolder.shopModule)
        loadKoinModules(ModuleHolder.shopModule)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val density = resources.displayMetrics.density
        binding.imageScroller.setOnTouchListener(CartCharacteristic())
        // Density is passed so the listener's dp thresholds can be turned into pixels.
        binding.htabAppBar.addOnOffsetChangedListener(
            ToolbarOffsetListener(
                density,
                this
            )
        )

        binding.shopBackButton.setOnClickListener {
            router.backToRoot()
        }

        viewModel.config()

        // The shop's filters screen (ClickDispatcher case 21).
        binding.filterButton.setOnClickListener(ClickDispatcher(21, this))

        // The delegate resolves the argument here on the main thread, before the coroutine starts.
        val url = url
        // Launched in the view model's scope, so loading outlives this view; results come back
        // through shopInfo and errors.
        viewModel.viewModelScope.launch {
            viewModel.loadShop(url)
        }

        // launchWhenStarted pauses collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.shopInfo.collect {
                binding.chatButton.visibility = View.VISIBLE
                binding.chatButton.backgroundTintList = null

                binding.shopLayout.visibility = View.VISIBLE
                // The chat opens directly when config() returns true; otherwise the auth activity
                // is started, and onActivityResult opens the chat on result code 7.
                binding.chatButton.setOnClickListener {
                    if (viewModel.config()) {
                        openChat()
                    } else {
                        startActivityForResult(
                            MainActivity.createAuthIntent(requireContext()),
                            REQUEST_CODE
                        )
                    }
                }

                binding.covidLayout.visibility = View.GONE

                // The copy gets an online chat entry with an empty value at index 0, ahead of the
                // shop's own contacts; the emitted list itself is left unchanged.
                val contacts = it.contacts.toMutableList()
                contacts.add(0, ContactsDTO(getString(R.string.online_chat), ""))
                binding.detailsButton.setOnClickListener(
                    ActionClickListener(
                        (this@ShopFragment),
                        it,
                        contacts
                    )
                )

                val bannerUrl = it.banner
                var screen = false
                // A missing banner, or one whose url contains /null.jpg, hides the banner, clears
                // the shop layout's margins and moves the stats 72 dp down; screen records this
                // for the review text below.
                if (bannerUrl.isNullOrEmpty() || bannerUrl.contains("/null.jpg")) {
                    binding.shopBanner.visibility = View.GONE
                    val oldLayoutParams = binding.shopLayout.layoutParams
                    // This cast throws if the shop layout's parent is not a
                    // CollapsingToolbarLayout.
                    val layoutParams: CollapsingToolbarLayout.LayoutParams =
                        oldLayoutParams as CollapsingToolbarLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.shopLayout.layoutParams = layoutParams
                    val bottomTopOffsetInDp = 72
                    val bottomTopOffset =
                        CoreUtils.dpToPx(requireContext(), bottomTopOffsetInDp)
                    binding.shopStatsLayout.applyMargins(top = bottomTopOffset)
                    screen = true
                } else {
                    try {
                        if (!bannerUrl.isNullOrEmpty()) {
                            // ShopSheetCallback receives this fragment as the Glide request
                            // listener.
                            Glide.with(requireContext()).load(bannerUrl)
                                .addListener(ShopSheetCallback(this@ShopFragment))
                                .into(binding.shopBanner)
                        }
                    } catch (e: Exception) {
                        Logger.instance.error(
                            e,
                            "Error while setup shop's banner with Glide"
                        )
                    }
                }

                // A failure here skips the remaining fields and logs the whole payload, but the
                // product list below is still attached.
                try {
                    description = it.description
                    binding.shopTitle.text = it.title
                    binding.toolbarTitle.text = it.title
                    // Without a banner the review count is shown as a bare number; otherwise the
                    // plural string is used. Example: with no banner, rating 4.8 and 12 reviews
                    // gives "4.8 (12)".
                    val reviewsString =
                        if (screen) it.reviews.toString() else resources.getQuantityString(
                            R.plurals.ratings_plural,
                            it.reviews,
                            it.reviews
                        )
                    binding.reviewAmountShop.text = "${it.rating} ($reviewsString)"
                    binding.orderAmountShop.text =
                        resources.getQuantityString(
                            R.plurals.orders_plural,
                            it.orders,
                            it.orders
                        )
                    binding.shopRating.rating = it.rating.toFloat()
                } catch (e: Exception) {
                    Logger.instance.error(
                        Exception(e),
                        "Error setup of shop's data from responsePayload. Response payload is: $it"
                    )
                }

                shopId = it.id
                sellerAccountId = it.sellerAccountId
                // isAdded prevents a transaction on a detached fragment, and productsAttached
                // ensures only one list is added; every other emission just reports the view
                // again.
                if (isAdded && shopId != null && !productsAttached) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.setReorderingAllowed(true)
                    val scopeId = router.scopeId
                    shopId?.let { id ->
                        val fragment = ProductListFragment()
                        val bundle = Bundle()
                        bundle.putString("scope_id_search_param", scopeId)
                        // The child list gets the SHOP list type, permanent search params carrying
                        // this shop's id, and the router's scopeId.
                        bundle.putParcelable("permanent_search_params", PermanentSearchParams(null, null, id, false))
                        bundle.putEnum("product_list_type", ProductListTypeV2.SHOP)
                        fragment.arguments = bundle
                        transaction.add(R.id.products, fragment)
                        // The flag is set before commit, which only schedules the transaction, so
                        // an emission that arrives before it runs cannot add a second list.
                        productsAttached = true
                        transaction.commit()
                        reportShopView()
                    }
                } else {
                    reportShopView()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each error shows a long toast 75 dp above the bottom (150 px at density 2) and
            // returns to the root screen, which ends the shop screen.
            viewModel.errors.collect {
                val toast =
                    Toast.makeText(requireContext(), getString(R.string.cant_open_this_shop), Toast.LENGTH_LONG)
                toast.setGravity(
                    Gravity.BOTTOM,
                    0,
                    DimensionUtil.toPixelInt(75 * requireContext().resources.displayMetrics.density)
                )
                toast.show()
                router.backToRoot()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code leaves the screen as it is.
        if (requestCode == REQUEST_CODE && resultCode == 7) {
            openChat()
        }
    }

    override fun onPause() {
        super.onPause()
        // The banner loop stops while the fragment is paused; onResume does not restart it.
        scrollAnimator?.cancel()
        returnAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        applyWhiteStatusBar()

        // Reports on every resume once shopId is known; before the first shopInfo emission this
        // does nothing.
        reportShopView()
    }

    /**
     * Same branch as the chat button: open the chat now, or start the auth activity and wait for
     * onActivityResult.
     */
    override fun onDismiss() {
        if (viewModel.config())
            openChat()
        else
            startActivityForResult(
                MainActivity.createAuthIntent(requireContext()),
                REQUEST_CODE
            )
    }

     /**
      * A nested class, not an inner one, so it holds the fragment explicitly. verticalOffset is 0
      * when the bar is fully expanded and becomes more negative as it collapses.
      */
     class ToolbarOffsetListener(
        private val density: Float,
        private val fragment: ShopFragment
    ) : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            var offset = 0f

            // The background alpha ramps up over the 74 dp that follow the first 24 dp of scroll.
            // Example: at density 2 an offset of -122 px gives (122-48)/148 = 0.5, alpha 127, hex
            // 7f, colour #7fFFFFFF.
            if (Math.abs(verticalOffset) > 24 * density) {
                offset = (Math.abs(verticalOffset) - (24 * density)) / (74 * density)
                if (offset < 0.98) {
                    val value = (255 * offset).toInt()
                    var alpha = Integer.toHexString(value)
                    // The hex value is padded to two digits so Color.parseColor gets a full ARGB
                    // string; below 0.98 the value is at most 249.
                    if (alpha.length == 1) {
                        alpha = "0$alpha"
                    } else if (alpha.length > 2) {
                        alpha = "FF"
                    }
                    fragment.binding.toolbar.setBackgroundColor(Color.parseColor("#$alpha" + "FFFFFF"))
                } else
                    fragment.binding.toolbar.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            } else
                fragment.binding.toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"))

            // The title stays hidden for the first 96 dp, then fades in over the rest of the
            // scroll range. Example: at density 2 with a 400 px range, an offset of -296 px gives
            // (296-192)/(400-192) = 0.5.
            if (Math.abs(verticalOffset) < 96 * density) {
                offset = 0f
                fragment.binding.toolbarTitle.alpha = offset
            } else {
                offset =
                    (Math.abs(verticalOffset) - (96 * density)) / (appBarLayout.totalScrollRange - (96 * density))
                // Near the end the alpha snaps to 1, so the title is fully opaque at full
                // collapse.
                if (offset < 0.98)
                    fragment.binding.toolbarTitle.alpha = offset
                else{
                    offset = 1f
                    fragment.binding.toolbarTitle.alpha = offset
                }
            }
        }
    }

    /**
     * Sends one PAGE_VIEW event for the shop, with the screen size in pixels as width:height, for
     * example "1080:2340"; nothing is sent while shopId is null.
     */
    private fun reportShopView() {
        if (shopId != null) {
            KEAnalytics.reportEvents(
                listOf(
                    KEAnalytics.createEvent(
                        EventTypes.PAGE_VIEW,
                        KEAnalytics.createPageViewEventProperties(
                            PageType.SHOP,
                            shopId,
                            "${resources.displayMetrics.widthPixels}:${resources.displayMetrics.heightPixels}"
                        )
                    )
                )
            )
        }
    }

    /**
     * Item clicks are ignored on this screen.
     */
    override fun onItemClick(singleItem: ItemCardSmall) {
    }

    /**
     * The value from ValueListener becomes the view model's shopId.
     */
    override fun onValue(value: Long) {
        viewModel.shopId = value
    }

    /**
     * Missing seller or shop ids fall back to 0; the chat screen is pushed under the key
     * chat_details.
     */
    private fun openChat() {
        router.forward(
            FragmentScreen(
                "chat_details",
                FragmentAttachCallback(
                    ChatDetailsFragment.Factory.newInstance(sellerAccountId ?: 0, shopId ?: 0, null)
                )
            ),
            true
        )
    }
}
