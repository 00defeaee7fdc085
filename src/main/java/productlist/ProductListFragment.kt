/*
 * Shows a product list. A view model built from the fragment's arguments holds the search state
 * and products. The view wires a Compose search bar, a delegating RecyclerView adapter, paging and
 * scroll listeners, and several coroutines that react to view model state. Arguments written by
 * newInstance are read back lazily when the view model and search interactor are first used, and
 * the interactor itself reads the view model. Two Koin modules are swapped at runtime: the shared
 * filterModule on fresh creation, and this fragment's own filtersModule on every resume, whose
 * listener writes filter choices back into the view model.
 */
package productlist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import productlist.adapter.DelegatingAdapter
import app.callback.ProductCallbacks
import productlist.adapter.DelegatingAdapter.Companion.setupDelegates
import promo.impression.PromoImpressionTracker
import app.filter2.Filter
import app.filter.filterModule
import app.sort.SortType
import app.util.putEnum
import app.auth.bridge.ScreenRegistry
import app.navigation3.AppRouter
import app.ui.listeners.FilterClickNavigator
import com.telsatro.keanalytics.data_classes.PageType
import filters.ui.createFiltersRoute
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.caltetix.android.databinding.FragmentProductListBinding
import features.EmvFeatureFlag
import filters.ui.FilterUpdateListener
import filters.ui.FiltersModuleDefinition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ixterel.IxteRelLauncher
import app.model2.LookedData as RecommendedProduct
import ru.mivevik.api.model.Product
import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton
import app.screen.viewmodel.CompositionViewModel
import search.params.PermanentSearchParams
import tr0.ProductListTypeV2 as ProductListType
import search.state.MutableSearchParams
import searchbar.SearchInteractor
import searchheader.SearchHeaderState
import uz.uzum.app.R

class ProductListFragment : Fragment(R.layout.fragment_product_list), FilterClickNavigator {

    internal val ixteRelLauncher: IxteRelLauncher by inject()

    /**
     * Built lazily on first access. The scope id, permanent params and list type must be present,
     * or the !! throws; absent initial params fall back to an empty MutableSearchParams.
     */
    internal val viewModel: ProductListViewModel by viewModel {
        parametersOf(
            SearchArgs(
                requireArguments().getString(KEY_SCOPE_ID_SEARCH_PARAMS)!!,
                requireArguments().getParcelable<MutableSearchParams>(KEY_INITIAL_SEARCH_PARAMS)
                    ?: MutableSearchParams(),
                requireArguments().getParcelable<PermanentSearchParams>(KEY_PERMANENT_SEARCH_PARAMS)!!,
                requireArguments().getString(KEY_PRODUCT_LIST_TYPE)?.let { ProductListType.valueOf(it) }!!,
            )
        )
    }

    /**
     * Holds this fragment's filter listener, which is reloaded on each resume.
     */
    private val filtersModule = module(
        moduleDeclaration = FiltersModuleDefinition(object : FilterUpdateListener {
            override fun updateFilters(sort: SortType, categoryId: Long?, appliedFilters: Set<Filter.FilterValue>) {
                // A parent implementing LongCallback hears only non-null category ids; the search
                // params update below runs either way.
                if (categoryId != null) {
                    (parentFragment as? LongCallback)?.onLong(categoryId)
                }
                viewModel.updateSearchParams(
                    viewModel.mutableSearchParams.copy(categoryId, appliedFilters, sort)
                )
            }
        })
    )

    /**
     * Injected lazily. First access also creates the view model, since the parameters read its
     * search scope id and list type.
     */
    internal val searchInteractor: SearchInteractor by inject {
        parametersOf(
            SearchInteractor.Params(
                requireArguments().getString(KEY_SCOPE_ID_SEARCH_PARAMS)!!,
                viewModel.searchScope.id,
                SearchBarListener(this),
                viewModel.productListType,
            ),
            CompositionViewModel.Dependencies(lifecycleScope, NoOpStore(), TrueProvider),
        )
    }

    /**
     * With stable ids, RecyclerView matches item views to items by id across updates, so the
     * adapter must report a unique id for each item.
     */
    internal val productAdapter = DelegatingAdapter().apply {
        setHasStableIds(true)
    }

    val binding: FragmentProductListBinding by viewBinding(CreateMethod.BIND)

    internal val scrollListener = ScrollListener()

    class SearchArgs(
        scopeId: String,
        val mutableSearchParams: MutableSearchParams,
        val permanentSearchParams: PermanentSearchParams,
        val productListType: ProductListType,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filters' state (filterModule's singles) is shared by every list: a new list starts it
        // anew, so its filters open on its own category with nothing from the list before.
        if (savedInstanceState == null) {
            // Unloading before loading drops the current singles so the load creates fresh ones.
            // When restoring from saved state this is skipped, and the earlier filter state
            // remains.
            unloadKoinModules(filterModule)
            loadKoinModules(filterModule)
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {

        binding.searchInfoBar.setContent {
            ProductListScreenContent(fragment = this@ProductListFragment)
        }

        // Runs only if the header is already Loaded at this point. It is launched in the view
        // model's scope, so this fragment's lifecycle does not cancel it.
        if (viewModel.searchHeaderState.value is SearchHeaderState.Loaded) {
            viewModel.viewModelScope.launch { SearchHeaderSetupJob(viewModel).run() }
        }

        // These coroutines run in the fragment's lifecycleScope, which is cancelled when the
        // fragment is destroyed, not when its view is.
        lifecycleScope.launch { FavoritesLifecycleCollector(this@ProductListFragment).collect() }

        lifecycleScope.launch { ProductsStateLifecycleCollector(this@ProductListFragment).collect() }

        lifecycleScope.launch { with(ProductListEmptyViewObserver(this@ProductListFragment)) { observe() } }

        lifecycleScope.launch { SearchHeaderLifecycleCollector(this@ProductListFragment).collect() }

        lifecycleScope.launch { with(InitObserversCoroutine(this@ProductListFragment)) { run() } }

        lifecycleScope.launch { PopularOfferConfigCoroutine(this@ProductListFragment).run() }

        lifecycleScope.launch { RecyclerSetupCoroutine(this@ProductListFragment).run() }

        // Delegates and callbacks are installed before the adapter is bound to the list below.
        productAdapter.setupDelegates(
            isAgeConfirmationRequired = AgeConfirmationRequiredRef(viewModel),
            callbacks = ProductCallbacks(
                ProductClickListener(this),
                ProductFavoriteListener(this),
                AddToCartHandler(this),
                ProductPositionClickListener(this),
            ),
            promoImpressionTracker = PromoImpressionTracker(
                PromoBlockInfoAction(this),
                NoOpOfferCallback,
                NoOpRecyclerCallback,
            ),
            showFavorite = viewModel.recentlyViewedRepository.isEnabled(EmvFeatureFlag()),
            pageScrolledEvent = SendPageScrolledEventRef(viewModel),
            isOnboardingRequired = OnboardingCompletedCheck(this),
        )

        binding.productList.bindAdapter(
            adapter = productAdapter,
            addTopMargin = true,
        )

        // The paging listener takes whatever layout manager the list has at this moment, passing
        // null through as is.
        binding.productList.addOnScrollListener(
            ProductListPaginationListener(
                fragment = this,
                layoutManager = binding.productList.layoutManager,
                pagingState = viewModel.paginator,
            )
        )

        lifecycleScope.launch { EmptyViewConfigCoroutine(this@ProductListFragment).run() }

        // post queues the scroll listener on the main thread, so it is added after onViewCreated
        // returns rather than at once.
        binding.productList.post {
            binding.productList.addOnScrollListener(scrollListener)
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // onPause sets isFirstPageLoaded, so after a pause with no products loaded, popular
            // products are fetched on the IO dispatcher in the view model's scope.
            if (isFirstPageLoaded && products.isEmpty()) {
                viewModelScope.launch(Dispatchers.IO) { fetchPopularProducts() }
            }
        }
        // Unloading first lets this fragment's filtersModule replace any earlier copy, so Koin
        // resolves this fragment's listener.
        unloadKoinModules(filtersModule)
        loadKoinModules(filtersModule)
    }

    override fun onPause() {
        super.onPause()
        viewModel.isFirstPageLoaded = true
        // toList copies the events before clear empties the collection, so the report keeps them;
        // nothing is sent when none are pending.
        val pendingEvents = viewModel.analyticsParams.pendingEvents
        if (pendingEvents.isNotEmpty()) {
            KEAnalytics.reportEvents(pendingEvents.toList())
            pendingEvents.clear()
        }
    }

    fun addToCart(button: AddToCartButton, product: Product) {
        // The two launches are independent. The view model one runs on IO and outlives the
        // fragment, while the lifecycle one drives the button; their order is not fixed.
        button.showLoading()
        viewModel.viewModelScope.launch(Dispatchers.IO) { AddToCartClickedCoroutine(viewModel, product).run() }
        lifecycleScope.launch { AddToCartCoroutine(this@ProductListFragment, button, product).run() }
    }

    /** The filters of this list (its search, category and shop), opened in the screen's scope. */
    override fun openFilters() {
        // A missing scope id throws here. getOrCreateScope reuses the scope with that id or
        // creates it, and the router is taken from it.
        val scopeId = requireArguments().getString(KEY_SCOPE_ID_SEARCH_PARAMS)!!
        val router = getKoin().getOrCreateScope(scopeId, TypeQualifier(ScreenRegistry::class)).get<AppRouter>()
        with(viewModel) {
            router.navigateTo(
                createFiltersRoute(
                    scopeId,
                    PageType.getPageType(productListType).value,
                    name = permanentSearchParams.query,
                    categoryId = mutableSearchParams.categoryId,
                    shopId = permanentSearchParams.shopId,
                ),
                false
            )
        }
    }

    fun onItemClick(position: Int) {
        // A position outside the loaded products is ignored; for example, position 25 when 20
        // products are loaded.
        val product = viewModel.products.getOrNull(position) ?: return
        viewModel.analyticsParams.trackImpression(product, position, viewModel.mutableSearchParams.correctedQuery, false)
    }

    fun onEmptyCollectionProductClick(
        product: RecommendedProduct,
        position: Int,
        emptyCollectionType: ProductImpressionTracker.ImpressionSource,
    ) {
        viewModel.openEmptyCollectionProduct(requireActivity(), product, position, emptyCollectionType)
    }

    fun onProductClick(product: Product, position: Int) {
        viewModel.openProduct(requireActivity(), product, position)
    }

    companion object {
        private const val KEY_SCOPE_ID_SEARCH_PARAMS = "scope_id_search_param"
        private const val KEY_PERMANENT_SEARCH_PARAMS = "permanent_search_params"
        private const val KEY_INITIAL_SEARCH_PARAMS = "initial_mutable_search_params"
        private const val KEY_PRODUCT_LIST_TYPE = "product_list_type"

        /**
         * scopeId may be null here, but the view model and search interactor read it back with !!,
         * so a null fails when either is first used.
         */
        fun newInstance(
            scopeId: String?,
            initialMutableSearchParams: MutableSearchParams?,
            permanentSearchParams: PermanentSearchParams,
            productListType: ProductListType,
        ): ProductListFragment = ProductListFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SCOPE_ID_SEARCH_PARAMS, scopeId)
                putParcelable(KEY_PERMANENT_SEARCH_PARAMS, permanentSearchParams)
                putParcelable(KEY_INITIAL_SEARCH_PARAMS, initialMutableSearchParams)
                // Read back with getString and ProductListType.valueOf when the view model is
                // built.
                putEnum(KEY_PRODUCT_LIST_TYPE, productListType)
            }
        }
    }

    internal inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // With a layout manager other than LinearLayoutManager, the loader keeps its current
            // visibility.
            val layoutManager = (binding.productList.layoutManager as? LinearLayoutManager) ?: return

            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            // With 20 items, last visible 19 shows the loader and 18 hides it. With no items,
            // itemCount - 1 is -1, so NO_POSITION (-1) also shows it.
            binding.paginationLoader.isVisible = (lastVisibleItemPosition >= (productAdapter.itemCount - 1))
        }
    }
}
