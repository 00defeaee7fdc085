/*
 * Reads its ids and flags from the fragment arguments, gives them to a Koin-built view model, and
 * shows that view model's paged items in a two-column grid where products take one column and
 * every other item class takes the full row. Card actions come back through one inner listener,
 * which reports analytics and sends links to the deep-link navigator, or sends favourite and cart
 * changes to the view model. Impressions reach the view model's impression tracker from the
 * adapter callback and from recycler attach events, and anything the tracker still holds is
 * flushed in onDestroyView. listAdapter is assigned in onViewCreated, so the span lookup, the
 * decoration and ImpressionListener all depend on that having run first.
 */
package app.dorrano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.InlineBanner
import app.home.blocks.UzumPlayBlock
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.BannerProperties
import com.telsatro.keanalytics.data_classes.EventTypes
import decor.GridSpacingDecoration
import app.callback.ProductClickListener
import app.model2.toFavoriteData
import product.NullableBooleanProvider
import product.favoriteId
import product.actions.MainPageCallbacks
import product.actions.MainPageDependencies
import productsheet.ProductSheetPresenter
import analytics.events2.StreamClickEvent
import analytics.events2.StreamViewEvent
import analytics.events2.StreamsSeeAllClickEvent
import app.util2.dpToPx
import app.impression.RecyclerAttachImpressionListener
import ixterel.IxteRelLauncher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.auth.bridge.OnNavigationListener
import app.navigation3.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.telsatro.keanalytics.data_classes.ProductListType
import ru.mivevik.api.model.Product
import ru.mivevik.feature.mainpage.databinding.LayoutDorraNoBinding
import util.trackEvent as sendEvent
import uz.uzum.app.R

/**
 * Shows a vertical offer: a paged grid of products and banner blocks.
 */
class DorraNoFragment : Fragment() {
	private val isAgeConfirmed: NullableBooleanProvider by inject()
	/**
	 * Resolved on first access with the scopeId argument as its parameter, so the arguments must
	 * be set before then.
	 */
	private val router: Router by inject { parametersOf(requireArguments().getString("scopeId")) }
	private val deepLinkNavigator: OnNavigationListener by inject()
	internal val recommendations: ProductSheetPresenter by inject()
	internal val ixteRelLauncher: IxteRelLauncher by inject()
	internal val isMainTab = lazy { requireArguments().getBoolean("is_main_tab") }
	/**
	 * Parameters are passed in this order: dorraNoId, categoryId, scopeId, is_main_tab. A missing
	 * long key reads as 0 and a missing scopeId reads as null.
	 */
	val viewModel: DorraNoViewModel by viewModel {
		parametersOf(
			requireArguments().getLong("dorraNoId"),
			requireArguments().getLong("categoryId"),
			requireArguments().getString("scopeId"),
			requireArguments().getBoolean("is_main_tab"),
		)
	}
	/**
	 * Read by the span lookup, the decoration predicates and ImpressionListener. Any access before
	 * onViewCreated throws.
	 */
	lateinit var listAdapter: CatalogDelegateAdapter
	/**
	 * BIND attaches to the view that onCreateView inflates; it does not inflate a view of its own.
	 */
	internal val binding: LayoutDorraNoBinding by viewBinding(CreateMethod.BIND)
	/**
	 * This one instance serves as the adapter's action listener and also goes into both the
	 * dependencies and the callbacks.
	 */
	private val actionListener = CreditActionListener()

	fun showToast(messageRes: Int) {
		Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View =
		inflater.inflate(R.layout.layout_vertical_offer, container, false)

	override fun onDestroyView() {
		// Send the impression events that are still pending
		val pendingEvents = viewModel.impressionTracker.pendingEvents
		if (pendingEvents.isNotEmpty()) {
			// toList hands over a separate list, so clearing the tracker's collection on the next
			// line does not change what was reported.
			KEAnalytics.reportEvents(pendingEvents.toList())
			pendingEvents.clear()
		}
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		listAdapter = CatalogDelegateAdapter(
			actionListener,
			RecyclerView.RecycledViewPool(),
			MainPageDependencies(isAgeConfirmed, actionListener),
			MainPageCallbacks(
				isAgeConfirmed,
				object : ProductClickListener {
					override fun onClick(product: Product) {
						// The product's current isFavorite state is passed as it stands, and the
						// view model decides the new state.
						viewModel.toggleFavorite(product.isFavorite, product.toFavoriteData())
					}
				},
				actionListener::selectProduct,
			),
			{ product: Product, position: Int, categoryId: Long ->
				viewModel.impressionTracker.trackImpression(position, categoryId, product)
			},
		)
		// Configure and set up RecyclerView with grid layout
		binding.recyclerView.run {
			layoutManager = GridLayoutManager(context, 2).apply {
				spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
					// Products take 1 of the 2 spans, so two of them share a row. Any other class,
					// such as an InlineBanner, takes both spans and fills the row alone.
					override fun getSpanSize(position: Int) = if (listAdapter.getItemClass(position) == Product::class) 1 else 2
				}
			}
			// The load-state footer comes after the last list item, so its position lies past the
			// adapter's snapshot.
			adapter = listAdapter.withLoadStateFooter(VerticalLoadStateAdapter())
			val horizontalPadding = requireContext().dpToPx(8)
			val verticalPadding = requireContext().dpToPx(24)
			// Only products get spacing at the left and right edges. UzumPlayBlock items are
			// treated as full span when the spacing is laid out.
			addItemDecoration(
				GridSpacingDecoration(
					spacing = horizontalPadding,
					verticalSpacing = verticalPadding,
					leftEdgePredicate = { listAdapter.getItemClass(it) == Product::class },
					rightEdgePredicate = { listAdapter.getItemClass(it) == Product::class },
					isFullSpan = { listAdapter.getItemClass(it) == UzumPlayBlock::class },
				)
			)
		}

		// Collect paging data, load states and cart actions
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			// collectLatest cancels a submission that is still running when a newer PagingData
			// arrives.
			viewModel.pagingDataFlow.collectLatest { pagingData -> listAdapter.submitData(pagingData) }
		}
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			LoadStateObserver(this@DorraNoFragment).observe()
		}
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			CartActionObserver(this@DorraNoFragment).observe()
		}
		// Set impression listener
		binding.recyclerView.addOnChildAttachStateChangeListener(RecyclerAttachImpressionListener(binding.recyclerView, ImpressionListener(this)))
	}

	/** Handles actions from the main page elements */
	inner class CreditActionListener : ActionsListener {
		override fun onStreamClick(inline: Int, text: String) {
			// The position is zero-based but the event counts from 1, so inline 0 is reported as
			// 1. The text then serves as the link to open.
			sendEvent(viewModel.streamsAnalytics.config, StreamClickEvent(inline + 1, text))
			openLink(text, null)
		}

		fun onStreamShown(position: Int, link: String) {
			// The event uses the same +1 offset as a stream click.
			sendEvent(viewModel.streamsAnalytics.config, StreamViewEvent(position + 1, link))
		}

		override fun onStreamButtonClick(position: Int, link: String) = openLink(link, null)

		fun onBannerClicked(banner: InlineBanner) {
			val categoryId = viewModel.categoryId
			// The banner's title is used as its link. A null title is reported as an empty string
			// and opens nothing.
			val link = banner.title
			KEAnalytics.reportEvents(
				listOf(
					KEAnalytics.createEvent(
						EventTypes.BANNER_CLICKED,
						BannerProperties(banner.id, categoryId, link.orEmpty()),
					)
				)
			)
			if (link != null) {
				openLink(link, null)
			}
		}

		override fun selectProduct(params: ActionsListener.ProductSelection) {
			val viewModel = viewModel
			val position = params.position
			val product = params.product
			viewModel.productAnalytics.trackProductClick(
				ProductListType.COLLECTION.name,
				(product.categoryId ?: viewModel.categoryId).toInt(),
				product.productId.toInt(),
				position,
			)
			// This runs in the fragment's own lifecycleScope rather than the view's, so opening
			// the card is not tied to the view lifecycle.
			lifecycleScope.launch { ProductCardOpener(this@DorraNoFragment, product).open() }
		}

		override fun addToCart(productId: Long) {
			// Adding to the cart only hands the id to the view model, which carries out the
			// selection.
			viewModel.selectProduct(productId)
		}

		override fun openLink(link: String, title: String?) {
			deepLinkNavigator.onNavigation(requireActivity(), link, title)
		}

		override fun setFavorite(isFavorite: Boolean, favoriteId: Long) {
			// The card hands only the favourite id: the product is the shown one with that id.
			val product = listAdapter.snapshot().items.filterIsInstance<Product>().firstOrNull { it.favoriteId == favoriteId } ?: return
			viewModel.toggleFavorite(isFavorite, product.toFavoriteData())
		}

		// An inline banner's action: its value is the link to open.
		override fun openProduct(params: String) = openLink(params, null)

		override fun openShop(params: String) = openLink(params, null)

		override fun openSlugLink(params: String) = openLink(params, null)

		override fun onBadgeClick() {
			val viewModel = viewModel
			sendEvent(viewModel.streamsAnalytics.config, StreamsSeeAllClickEvent)
		}
	}

	companion object
}
