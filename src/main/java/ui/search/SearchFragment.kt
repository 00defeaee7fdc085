/*
 * Hosts a search results screen whose settings come from fragment arguments: the query, category
 * id, spellchecker flag, product list type and scope id. The same arguments build the view model
 * and, on first creation only, a product list child fragment. The three callback methods feed the
 * screen's state: a Boolean goes into the view model's filtersEnabled flow, which the view
 * collects to show or hide the search bar's filters button; a corrected query replaces the bar's
 * text; and a category id is stored in the view model. Each resume records the screen and reports
 * a page-view event built from the view model's current values.
 */
package ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionInflater
import app.analytics.tracking.PageTracker
import app.di13.AppModules
import app.navigation2.TabNavigator
import app.ui.indicator.ScreenIndicator
import app.ui.listeners.findFilterClickNavigator
import app.util2.getLongOrNull
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import com.caltetix.android.databinding.FragmentSearchBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import productlist.BooleanCallback
import productlist.ProductListFragment
import productlist.StringCallback
import productlist.ValueListener
import search.params.PermanentSearchParams
import search.state.MutableSearchParams
import tr0.ProductListTypeV2
import uz.uzum.app.R

class SearchFragment : Fragment(R.layout.fragment_search), BooleanCallback, ValueListener, StringCallback {

    /**
     * The arguments must hold "productListType" as the exact name of a ProductListTypeV2 constant;
     * a missing key fails on !! and an unknown name makes valueOf throw. "useSpellchecker"
     * defaults to true when absent.
     */
    internal val viewModel: SearchViewModel by viewModel {
        parametersOf(
            requireArguments().getLongOrNull("categoryId"),
            PermanentSearchParams(
                requireArguments().getString("searchQuery"),
                null,
                null,
                requireArguments().getBoolean("useSpellchecker", true)
            ),
            requireArguments().getString("productListType")?.let(ProductListTypeV2::valueOf)!!
        )
    }
    /**
     * The tracker is keyed by the "scopeId" argument, the same id handed to the child product
     * list.
     */
    internal val analytics: PageTracker by inject { parametersOf(requireArguments().getString("scopeId")) }
    /**
     * Copied from the arguments in onAttach, so it is set before onViewCreated puts it into the
     * search bar.
     */
    internal var searchQuery: String? = null
    private val binding: FragmentSearchBinding by viewBinding(CreateMethod.BIND)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        searchQuery = requireArguments().getString("searchQuery")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.fade)

        // After recreation, the child fragment manager restores the existing list fragment, so
        // adding one here again would stack a second list in R.id.products.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    R.id.products,
                    ProductListFragment.newInstance(
                        requireArguments().getString("scopeId")!!,
                        MutableSearchParams(requireArguments().getLongOrNull("categoryId")),
                        viewModel.permanentSearchParams,
                        viewModel.productListType
                    )
                )
            }
        }

        // Reloaded (dropped, then loaded again), so the page tracker this fragment injects later
        // and the next search screen's view model still have their definitions.
        unloadKoinModules(AppModules.module)
        loadKoinModules(AppModules.module)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including returns from other screens, so one page view is
        // reported per visit; categoryId is read now and reflects any onValue update.
        ScreenIndicator.track(this)
        with(viewModel) {
            val screenResolution = requireContext().analyticsScreenResolution
            KEAnalytics.reportEvents(
                mutableListOf(
                    KEAnalytics.createEvent(
                        EventTypes.PAGE_VIEW,
                        KEAnalytics.createPageViewEventProperties(
                            PageType.getPageType(productListType),
                            categoryId,
                            screenResolution
                        )
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as TabNavigator).selectTab(TabNavigator.Tab.SEARCH)

        with(binding.searchBar) {
            searchQuery?.let { setSearchQuery(it) }
            setOnSearchFieldClicked { query -> analytics.trackPageQuery(PageType.getPageType(viewModel.productListType).value, query) }
            setOnBackButtonClickListener { analytics.close() }
            setOnFilterClickListener { findFilterClickNavigator().openFilters() }
        }

        lifecycleScope.launch {
            // Collection is tied to the view lifecycle and stops when the view is destroyed; a new
            // view starts a fresh collector that first receives the StateFlow's current value.
            viewModel.filtersEnabled.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED).collectLatest { enabled ->
                // Only touch the binding while the fragment still has a live, attached view
                if (this@SearchFragment.view != null && isAdded && !isDetached)
                    binding.searchBar.setFiltersButtonVisibility(enabled)
            }
        }
    }

    override fun onBoolean(enabled: Boolean) {
        // The value is emitted in the view model's scope, so it is kept even while no view exists
        // and is applied by the next collector; repeating the same value causes no new delivery.
        viewModel.viewModelScope.launch { viewModel.filtersEnabled.emit(enabled) }
    }

    override fun onString(correctedQuery: String) {
        // This reads the binding, so it must only be called while the fragment's view exists.
        binding.searchBar.setSearchQuery(correctedQuery)
    }

    /**
     * Only the view model changes here; the child list's MutableSearchParams keeps the category it
     * was created with.
     */
    override fun onValue(value: Long) {
        viewModel.categoryId = value
    }

    companion object

}
