/*
 * Shows a titled category screen that hosts a product list, fed by its fragment arguments.
 * Arguments are copied into fields in onAttach; categoryViewModel is built lazily from them on
 * first access, which happens in onCreate. The same scopeId string goes to the child
 * ProductListFragment, the navigator and the products view model. Callbacks from the child list
 * are forwarded: onValue stores an id, onProduct refreshes the view model and onLong pushes a new
 * page. The view collects the title and filter visibility, and each resume may report a page-view
 * analytics event.
 */
package app.category.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import app.di.modules3.ModuleHolder
import app.screen.viewmodel.CompositionViewModel
import search.params.PermanentSearchParams
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import com.caltetix.android.databinding.FragmentCategoryTitledBinding
import deals.DealList
import extensions.bundleLong
import kotlinx.coroutines.launch
import navigation2.PageNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import productlist.LongCallback
import productlist.ProductCallback
import productlist.ProductListFragment
import productlist.ValueListener
import products.ProductsViewModel
import screen.attach
import search.state.MutableSearchParams
import util.firstValue
import uz.uzum.app.R
import viewmodel.launch

public class CategoryTitledFragment : Fragment(R.layout.fragment_category_titled), ValueListener,
    ProductCallback, LongCallback {
  /**
   * CreateMethod.BIND binds the view already inflated from the layout passed to the Fragment
   * constructor; it does not inflate a new one.
   */
  internal val binding: FragmentCategoryTitledBinding by viewBinding(CreateMethod.BIND)

  /**
   * The parameter block runs only on first access and reads offerId and searchQuery at that point,
   * so the first access must come after onAttach has set them; the sourceType read in onCreate
   * meets this.
   */
  public val categoryViewModel: CategoryTitledViewModel by viewModel {
    parametersOf(requireArguments().bundleLong("categoryId"), offerId, searchQuery)
  }

  private var offerId: Long? = null

  private var searchQuery: String? = null

  /**
   * Defaults to true, and onResume sets it back to true after each check, so a false argument
   * suppresses only the first page-view report.
   */
  private var showPageView: Boolean = true

  public val offerViewModel: PageNavigator by inject { parametersOf(scopeId) }

  public val productsViewModel: ProductsViewModel by inject {
    parametersOf(ProductsViewModel.Params(scopeId),
        CompositionViewModel.Dependencies(scope = this.lifecycleScope,
            saveableStateRegistry = EmptyStateRegistry(), getIsVisible =
            AlwaysTrueSupplier))
  }

  /**
   * Throws if the fragment has no arguments or the "scopeId" entry is missing.
   */
  private val scopeId: String
    get() = requireArguments().getString("scopeId")!!

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Read here, before onCreate, so the child fragment and the lazily built view model see these
    // values.
    offerId = requireArguments().bundleLong("offerId")
    searchQuery = requireArguments().getString("searchQuery")
    // A missing "show_page_view" key counts as true.
    showPageView = requireArguments().getBoolean("show_page_view", true)
  }

  /**
   * Passes the deal list from the child list to categoryViewModel.refresh, called through the
   * launch extension with the view model as receiver.
   */
  public override fun onProduct(offerCategory: DealList) {
    categoryViewModel.launch {
      refresh(offerCategory)
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val transition: Transition? = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_right)
    enterTransition = transition
    // Runs only on first creation: after recreation the child fragment manager restores the
    // existing list fragment, and adding another would stack a duplicate.
    if(savedInstanceState == null) {
      childFragmentManager.commit {
        setReorderingAllowed(true)
        // The child list gets the category id as mutable search params and offerId as permanent
        // ones; reading sourceType here is what first creates categoryViewModel.
        add(R.id.products,
            ProductListFragment.newInstance(scopeId,
            MutableSearchParams(categoryId = requireArguments().bundleLong("categoryId")),
            PermanentSearchParams(null, offerId, null, false), categoryViewModel.sourceType))
      }
    }
    loadKoinModules(ModuleHolder.module)
    unloadKoinModules(ModuleHolder.module)
  }

  /**
   * Waits until the fragment is started, then pushes a page with this screen's offerId, the chosen
   * category and the title value taken through firstValue.
   */
  public override fun onLong(categoryId: Long) {
    lifecycleScope.launchWhenStarted {
      offerViewModel.pushPage(this@CategoryTitledFragment.offerId, categoryId,
          categoryViewModel.title.firstValue())
    }
  }

  /**
   * Only stores the id; onResume uses it as the page-view id when collectionId is null.
   */
  public override fun onValue(collectionId: Long) {
    categoryViewModel.currentId = collectionId
  }

  public override fun onResume() {
    super.onResume()
    attach(this)
    // Example: with collectionId null and currentId 42, the event is reported for 42 with the page
    // type derived from sourceType.
    if(showPageView) {
      val resolution: String = this.requireContext().analyticsScreenResolution
      KEAnalytics.reportEvents(listOf(KEAnalytics.createEvent(EventTypes.PAGE_VIEW,
          KEAnalytics.createPageViewEventProperties(PageType.Companion.getPageType(categoryViewModel.sourceType),
          categoryViewModel.collectionId ?: categoryViewModel.currentId, resolution))))
    }
    showPageView = true
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Hosts the products view model's Compose content inside the binding's compose view.
    binding.talnoTiaView.setContent {
      productsViewModel.Content(Modifier)
    }
    binding.filterButton.setOnClickListener {
      categoryViewModel.openFilters()
    }
    binding.backButton.setOnClickListener{
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    // The collectors run in the view lifecycle scope, so they stop when the view is destroyed and
    // never write to a discarded binding.
    viewLifecycleOwner.lifecycleScope.launch {
      categoryViewModel.title.collect { binding.titleView.text = it }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      categoryViewModel.showFilters.collect { binding.filterButton.isVisible = it }
    }
    // Builds a DealsEventsCollector for this fragment and invokes it in the view's lifecycle
    // scope.
    viewLifecycleOwner.lifecycleScope.launch { DealsEventsCollector(this@CategoryTitledFragment)() }
  }

  public companion object {
  }
}
