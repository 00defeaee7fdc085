/*
 * Hosts the main page. It takes a scope id from its arguments and uses it to create the view model
 * and several scoped services lazily. When the view is created, it attaches click, refresh and
 * back listeners. It then starts one coroutine per view model stream, which turn emissions into
 * navigation, started activities, animations, a loading indicator and pager moves. It reports a
 * page-view event each time. The scope id must be in the arguments before the view model or any
 * scoped service is first read.
 */
package mainpage

import app.auth.bridge.VoidAction
import app.ui.listeners.SecondaryActionClickListener
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import arguments.createArguments
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import common.missingArgument
import coroutines.DispatcherProvider
import feed.FeedService
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import app.navigation2.NavigatorProvider
import app.navigation2.TabNavigator
import app.reviews2.DrabeTiaBlockData
import app.dorrano.VerticalOffersAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import productsheet.ProductSheetPresenter
import product.NullableBooleanProvider
import app.auth.bridge.FavoriteAction
import app.auth.bridge.OnNavigationListener
import app.auth.bridge.SearchSuggestAction
import ru.mivevik.feature.mainpage.databinding.FragmentMainScreenBinding
import screen.ScreenDelegate
import ui.setDimAlpha
import uz.uzum.app.R

class MainPageFragment : Fragment(R.layout.fragment_main_screen) {

    companion object {}

    lateinit var screenDelegate: ScreenDelegate

    // Reads the scope id from the fragment arguments or the activity intent extras.
    internal var scopeId: String by object : ReadWriteProperty<Any?, String> {
        // The key is the class name joined to the property name, e.g. "mainpage.MainPageFragment"
        // + "scopeId". A missing value goes to missingArgument(key), and any owner other than a
        // Fragment or AppCompatActivity throws NotImplementedError.
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            val key = MainPageFragment::class.java.name + property.name
            val value: Any = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key) ?: missingArgument(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key) ?: missingArgument(key)
                else -> throw NotImplementedError("No implementation for type [" + MainPageFragment::class.java.canonicalName + "].")
            }
            // A stored value that is not a String fails here with ClassCastException.
            return value as String
        }

        // Works only when the owner is a Fragment. It writes into the existing arguments, or into
        // the bundle from createArguments when there are none.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            val key = MainPageFragment::class.java.name + property.name
            val fragment = thisRef as Fragment
            (fragment.arguments ?: createArguments(fragment)).putString(key, value)
        }
    }

    /**
     * Created on first access, and scopeId is read only then, so a later change to scopeId does
     * not reach an existing view model.
     */
    val viewModel by viewModel<MainPageViewModel> {
        parametersOf(scopeId)
    }

    /**
     * Not delegated, so this holds the Lazy itself; callers read .value.
     */
    internal val analyticsService = inject<DispatcherProvider>()
    val deepLinkRouter by inject<OnNavigationListener>()

    internal val reviewsAdapterListener by inject<SearchSuggestAction> { parametersOf(scopeId) }
    internal val productSheetPresenter = inject<ProductSheetPresenter>()
    internal val cartService = inject<NullableBooleanProvider>()
    internal val promoAdapterListener by inject<FavoriteAction> { parametersOf(scopeId) }
    /**
     * Reading .value needs the host activity to be a NavigatorProvider, or the cast throws.
     */
    internal val bannerService = inject<VoidAction> { parametersOf((activity as NavigatorProvider).router, scopeId) }
    /**
     * Kept as a Lazy; activateAnimation reads it through .value.
     */
    internal val feedService = inject<FeedService> { parametersOf(scopeId) }

    /**
     * Binds to the view inflated from the layout given to the constructor, so it is only valid
     * between view creation and destruction.
     */
    internal val binding by viewBinding<FragmentMainScreenBinding>(CreateMethod.BIND)

    /** The themed sections' pages, made anew for each feed the view model shows. */
    internal var pagerAdapter: VerticalOffersAdapter? = null

    /**
     * This runs on every resume, not just once: it reselects the FEED tab and shows the tab
     * bar again.
     */
    override fun onResume() {
        super.onResume()
        // The host activity must implement TabNavigator for the casts below, or every resume
        // throws ClassCastException.
        requireActivity().setDimAlpha(0.5f)
        (requireActivity() as TabNavigator).selectTab(TabNavigator.Tab.FEED)
        (requireActivity() as TabNavigator).refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so it is removed with the view. While enabled, it replaces
        // the default back behaviour with router.exit().
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (requireActivity() as NavigatorProvider).router.exit()
            }
        })
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        binding.swipeRefresh.setOnRefreshListener(RefreshAction(this))
        // Swiping is off, so the page changes only in code, such as the jump to page 1 below.
        binding.verticalOffersPager.isUserInputEnabled = false
        binding.searchBar.setOnClickListener(SearchBarClickListener(this))
        binding.favorites.setOnClickListener(SecondaryActionClickListener(11, this))

        // Each collect suspends for as long as its flow lasts, so every stream needs its own
        // launch; a shared coroutine would never reach the later collectors. All of them are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveStateJob(this@MainPageFragment).run()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow.collect(requireActivity()::startActivity)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reviewsFlow.collect { activateAnimation(requireActivity(), it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.blocksFlow.collect { animateFavorites(requireContext(), binding, it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collect { binding.swipeRefresh.isRefreshing = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.topViewsChannel.collect {
                // The emitted value is turned into a string link, and no source is passed.
                deepLinkRouter.onNavigation(requireActivity(), it.toString(), null)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.verticalOffersChannel.collect {
                // Always page 1, whatever the pager currently shows.
                binding.verticalOffersPager.currentItem = 1
            }
        }

        // This runs on every view creation, so returning to a fragment whose view was destroyed
        // sends another page-view event.
        val analyticsScreenResolution = requireContext().analyticsScreenResolution
        val pageProperties = KEAnalytics.createPageViewEventProperties(PageType.MAIN, screenSize = analyticsScreenResolution)
        val pageViewEvent = KEAnalytics.createEvent(EventTypes.PAGE_VIEW, pageProperties)
        KEAnalytics.reportEvents(listOf(pageViewEvent))
    }

}

/**
 * Shows the reviews block's items through the home page's FeedService; its reload loads the block
 * again after the usual wait.
 */
internal fun MainPageFragment.activateAnimation(
    activity: FragmentActivity,
    items: List<DrabeTiaBlockData.DrabeTiaBlockItem>,
) {
    // The reload callback launches in the activity's lifecycleScope, not the fragment view's, so a
    // pending reload survives the view being destroyed but ends with the activity.
    feedService.value.render(items) { activity.lifecycleScope.launch { reloadDrabeTiaBlock(viewModel) } }
}
