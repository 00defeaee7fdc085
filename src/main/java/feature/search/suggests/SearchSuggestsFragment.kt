/*
 * Builds the search suggestion screen as a Compose view, driven by a view model that Koin creates
 * from the fragment's arguments. onCreateView turns view-model methods into callback bundles for
 * the text history, the viewed products and the search bar. It passes these, along with the
 * suggestion blocks flow, to SuggestionBlocks. onResume reports a page view and hides the
 * keyboard, and onPause sends the analytics events the view model has collected.
 */
package feature.search.suggests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.ext.analyticsScreenResolution

import app.suggest.ui.SuggestionBlocks
import app.search.bar.SearchBar
import ui.keyboard.hideKeyboard
import text.style.ViewFinder
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.AppTheme
import uz.uzum.app.R
import wg.InstanceContext
import wg.SearchBarActions
import app.navigation.actions.NavigationActions

class SearchSuggestsFragment : Fragment() {

    /**
     * Resolved from Koin on first access, with the "scope_id_key" argument as its parameter;
     * requireArguments throws IllegalStateException if the fragment has no arguments bundle.
     */
    private val analyticsTrackerLazy: NavigationActions by lazy {
        get<NavigationActions> {
            parametersOf(requireArguments().getString("scope_id_key"))
        }
    }

    /**
     * Each read returns the same lazily resolved instance, and the first read triggers the Koin
     * lookup.
     */
    val analyticsTracker: NavigationActions
        get() {
            return analyticsTrackerLazy
        }

    /**
     * The Koin viewModel delegate keeps the instance in this fragment's ViewModelStore; the query
     * and the previous page type are passed in this order, and either is null when its key is
     * absent.
     */
    private val viewModelLazy: SearchSuggestsViewModel by viewModel {
        parametersOf(
            requireArguments().getString("initial_search_query"),
            requireArguments().getString("previous_page_type"),
        )
    }

    val viewModel: SearchSuggestsViewModel
        get() {
            return viewModelLazy
        }

    /**
     * Every callback bundle is rebuilt each time the view is created and refers to the same view
     * model, so state held there outlives the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The picks (search, category, shop, product) open their screens, collected by this view only.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { OpeningScreenSubscription(this@SearchSuggestsFragment).run() }

        // Clearing all history, selecting an entry and deleting one entry each go straight to the
        // view model.
        val historyCallbacks = with(viewModel) {
            ViewFinder(
                clearAllHistory = { clearTextSuggestsHistory() },
                onHistoryItemClicked = { suggest ->
                    processTextSuggestClick(suggest)
                },
                onHistoryItemDelete = { suggest ->
                    removeSingleHistoryTextSuggest(suggest)
                },
            )
        }

        // Impressions are logged through the view model's analytics object, together with the
        // item's position.
        val suggestsCallbacks = with(viewModel) {
            with(analytics) {
                InstanceContext(
                    onClearProductsHistoryClick = { clearViewedProductsSuggests() },
                    onSuggestClick = { productSuggest ->
                        processProductSuggestClick(productSuggest)
                    },
                    onDisplayItem = { productSuggest, position ->
                        logProductImpression(productSuggest, position)
                    },
                )
            }
        }

        // Hides the soft keyboard first, then calls close on the navigation actions.
        val onClose = {
            requireActivity().hideKeyboard()
            analyticsTracker.close()
        }

        // Arguments are positional: close, then text changes that refresh suggestions, then
        // submission that runs the search.
        val callbacks = with(viewModel) {
            SearchBarActions(
                onClose,
                { query -> updateSuggestsViaSearchQuery(query) },
                { query -> performSearchFromSearchBar(query) },
            )
        }

        // The flow is collected with an empty list as its start value, so no blocks show until it
        // emits.
        val composeView =
            ComposeView(requireContext()).apply {
                setContent {
                    AppTheme {
                        val backgroundColor = colorResource(R.color.white)
                        Scaffold(
                            modifier = Modifier.fillMaxSize(),
                            topBar = {
                                SearchBar(viewModel.queryState.value, callbacks)
                            },
                            backgroundColor = backgroundColor,
                        ) {
                            // Category and shop picks are passed as method references, and the
                            // last lambda only hides the keyboard.
                            SuggestionBlocks(
                                viewModel.suggestsBlocks.collectAsState(emptyList()),
                                historyCallbacks,
                                suggestsCallbacks,
                                viewModel::processCategorySuggestClick,
                                viewModel::processShopSuggestClick,
                                viewModel.analytics::logSuggestImpression,
                                { requireActivity().hideKeyboard() },
                            )
                        }
                    }
                }
            }
        return composeView
    }

    override fun onResume() {
        // Reports the page view of the search input screen
        val screenResolution = requireContext().analyticsScreenResolution
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    KEAnalytics.createPageViewEventProperties(
                        PageType.SEARCH_INPUT,
                        screenSize = screenResolution,
                    ),
                ),
            ),
        )
        // Runs on every return to the foreground, not only on first display.
        requireActivity().hideKeyboard()
        super.onResume()
    }

    override fun onPause() {
        // Sends the events the logger has held while the screen was visible, before the fragment
        // pauses.
        viewModel.analytics.logger.reportEvents()
        super.onPause()
    }
}
