/*
 * Shows a mixed list of products, shimmer placeholders and promo blocks in a RecyclerView, handing
 * each item to a delegate chosen by the item's exact class. setupDelegates fills the
 * class-to-delegate map, and the order of its entries fixes the view types: a view type is the
 * class's index among the map keys. Items arrive through productListDiffer, which compares lists
 * off the main thread and sends the change notifications. Creating and binding a holder both turn
 * that index back into a delegate, so setupDelegates must run before any list is submitted.
 */
package productlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProductCallbacks
import app.delegate.AdapterDelegate
import app.delegate.AdapterDelegateBase
import promos.PromoBlock
import promo.impression.PromoImpressionTracker
import app.shimmer.ShimmerPlaceholder
import app.shimmer.ShimmerPlaceholderBase
import app.shimmer.ShimmerPlaceholderItem
import kotlin.reflect.KClass
import product.card.ProductCardDelegate
import app.shimmer3.ShimmerAdapter
import app.promo3.PromoBlockDelegate
import productlist.shimmer.ShimmerDelegate
import productlist.state.ProductListState
import ru.mivevik.api.model.Product

internal class DelegatingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Ordered map whose key positions serve as view types, so reordering entries renumbers every
	 * type.
	 */
	private var delegates: Map<KClass<out Any>, AdapterDelegateBase<out Any, out ViewGroup>> =
					mapOf()

	/**
	 * Holds the displayed list: lists are submitted here, and the count and every lookup read its
	 * currentList.
	 */
	internal val productListDiffer = AsyncListDiffer(this, ProductDiffCallback())

	init {
		ProductListState.LoadingState(true)
	}

	/**
	 * Turns a view type back into a delegate through the key at that index, and throws when the
	 * stored delegate is not an AdapterDelegate.
	 */
	private val delegateForViewType
		@Suppress("UNCHECKED_CAST")
		@Throws(IllegalStateException::class)
		get() = { viewType: Int ->
			delegates[delegates.keys.elementAt(viewType)] as? AdapterDelegate<Any, RecyclerView.ViewHolder>
							?: throw IllegalStateException("Can't create ViewHolder for viewType=$viewType")
		}

	override fun getItemCount() = productListDiffer.currentList.size

	/**
	 * Products are identified by uiId and placeholders by randomId, while every promo block
	 * reports 0.
	 */
	override fun getItemId(position: Int) = when (val item = productListDiffer.currentList.getOrNull(position)) {
		is Product -> item.uiId
		is ShimmerPlaceholderBase -> item.randomId
		is PromoBlock -> 0L
		else -> System.currentTimeMillis()
	}

	/**
	 * Matches the item's exact runtime class against the keys. For example, after setupDelegates
	 * without a tracker, a Product gives 2. A class with no key, including a subclass of a
	 * registered class, gives -1.
	 */
	override fun getItemViewType(position: Int) = if (position < itemCount) {
		productListDiffer.currentList.getOrNull(position)?.let { delegates.keys.indexOf(it::class) } ?: -1
	} else -1

	@Suppress("UNCHECKED_CAST")
	@Throws(IllegalStateException::class)
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val delegate = delegateForViewType(getItemViewType(position))
		// The delegate is resolved first, and a position past the end of the list then binds
		// nothing.
		val item = productListDiffer.currentList.getOrNull(position) ?: return
		delegate.bind(holder, item)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val delegate = delegateForViewType.invoke(viewType)
		val context = parent.context
		return delegate.createView(context, parent)
	}

	companion object {
		/**
		 * Replaces the whole delegate map. The product and promo delegates share the same
		 * callbacks and age check.
		 */
		fun DelegatingAdapter.setupDelegates(
			isAgeConfirmationRequired: (Boolean) -> Boolean,
			callbacks: ProductCallbacks,
			quantity: Int? = null,
			promoImpressionTracker: PromoImpressionTracker? = null,
			showFavorite: Boolean = false,
			pageScrolledEvent: () -> Unit = {},
			isOnboardingRequired: () -> Boolean = { false },
		) {
			delegates = mutableMapOf<KClass<out Any>, AdapterDelegateBase<out Any, out ViewGroup>>(
				ShimmerPlaceholder::class to ShimmerDelegate(),
				ShimmerPlaceholderItem::class to ShimmerAdapter(),
				Product::class to ProductCardDelegate(
					isAgeConfirmationRequired = isAgeConfirmationRequired,
					callbacks = callbacks,
					quantity = quantity,
					onboardingRequired = isOnboardingRequired,
					showFavorite = showFavorite,
					onCarouselScrolled = pageScrolledEvent
				)
			).apply {
				// Promo blocks get a delegate, and so view type 3, only when a tracker is passed.
				promoImpressionTracker?.let {
					put(PromoBlock::class, PromoBlockDelegate(isAgeConfirmationRequired, callbacks, it))
				}
			}
		}
	}
}
