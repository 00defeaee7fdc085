/*
 * Shows a paged, mixed list of catalog items in a RecyclerView, giving each item class its own
 * delegate object. The `delegates` map is built once, when the adapter is constructed, and wires
 * each delegate to `actionsListener` and the dependency objects. An item's view type is the
 * position of its exact runtime class among the map keys. `onCreateViewHolder` and
 * `onBindViewHolder` turn that number back into a delegate through `getDelegate`. Because both
 * directions go through the same ordered key set, changing the map's order changes every view type
 * number.
 */
package app.dorrano

import app.dorrano.ActionsListener
import cb.a_2
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProductCallbacks
import app.home.blocks.CarouselOffer
import app.home.blocks.ImageOffer
import app.home.blocks.InlineBanner
import app.home.blocks.UzumPlayBlock
import click.ClickCallback
import kotlin.reflect.KClass
import mainpage.recycler.ImageOfferAdapter
import mainpage.recycler.InlineBannerDelegate
import mainpage.recycler.ListWithTitleAdapter
import mainpage.recycler.LiveStreamsBlockDelegate
import androidx.paging.PagingDataAdapter
import product.actions.AddToCartCallback
import product.actions.AgeNotConfirmedPredicate
import product.actions.MainPageCallbacks
import product.actions.MainPageDependencies
import product.actions.ProductFavoriteCallback
import product.actions.ProductLikeCallback
import product.card.ProductCardDelegate
import ru.mivevik.api.model.Product

/**
 * The constructor parameters are used only while building `delegates`, and are not kept as
 * properties.
 */
class CatalogDelegateAdapter(
    actionsListener: ActionsListener,
    recyclerViewPool: RecyclerView.RecycledViewPool,
    mainPageDependencies: MainPageDependencies,
    mainPageCallbacks: MainPageCallbacks,
    productDelegateFactory: ProductDelegateFactory,
) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(CatalogDiffCallback) {

    // View types are the positions of the item classes in this map
    val delegates = mapOf<KClass<out Any>, a_2<out Any, out RecyclerView.ViewHolder>>(
        InlineBanner::class to InlineBannerDelegate(actionsListener),
        ImageOffer::class to ImageOfferAdapter(
            recyclerViewPool,
            productDelegateFactory,
            mainPageCallbacks,
        ) {
            // Image offer links are opened with a null source, while carousel links pass their own
            // source through.
            actionsListener.openLink(it, null)
        },
        CarouselOffer::class to ListWithTitleAdapter(
            recyclerViewPool,
            openLink = { link: String, source: String? -> actionsListener.openLink(link, source) },
            itemViewed = productDelegateFactory,
            productDelegateFactory = mainPageCallbacks,
        ),
        Product::class to ProductCardDelegate(
            predicate = AgeNotConfirmedPredicate(mainPageDependencies),
            callbacks = ProductCallbacks(
                ProductFavoriteCallback(mainPageDependencies),
                ProductLikeCallback(mainPageDependencies),
                AddToCartCallback(mainPageDependencies),
                null,
            ),
        ),
        UzumPlayBlock::class to LiveStreamsBlockDelegate(
            onBadgeClick = { actionsListener.onBadgeClick() },
            onItemClick = { stream, position -> actionsListener.onStreamClick(position, stream.link) },
            onDeepLinkButtonClick = ClickCallback { stream, position ->
                actionsListener.onStreamButtonClick(position, stream.link)
            },
        ),
    )

    @Suppress("UNCHECKED_CAST")
    fun getDelegate(itemViewType: Int): a_2<Any, RecyclerView.ViewHolder> {
        // `mapOf` keeps insertion order, so index 0 is InlineBanner, 1 is ImageOffer, 2 is
        // CarouselOffer, 3 is Product and 4 is UzumPlayBlock.
        val key = delegates.keys.elementAt(itemViewType)

        // The cast to a delegate typed on `Any` is unchecked, so a wrong item type only shows up
        // when the delegate is used.
        return (delegates[key] as? a_2<Any, RecyclerView.ViewHolder>)
            ?: error("Can't create ViewHolder for viewType=$itemViewType")
    }

    /**
     * Returns -1 when the position is past `itemCount`, when the item there is a null placeholder,
     * or when its class is not a map key. Class matching is exact, so a subclass of a key class
     * gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        return position.takeIf { it < itemCount }?.let {
            // `getItem` on a PagingDataAdapter also tells the pager which position is being
            // accessed, which can trigger loading of nearby pages.
            getItem(position)?.let {
                val key = it::class
                delegates.keys.indexOf(key)
            }
        } ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again from the item, rather than read from the holder, so it
        // must match the type the holder was created for.
        val itemType = getItemViewType(position)
        val delegate = getDelegate(itemType)

        // Binding needs a loaded, non-null item at this position; `!!` throws for a placeholder.
        delegate.c(holder, getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = getDelegate(viewType)

        // The parent is cast to RecyclerView and passed along with its context.
        return delegate.d(parent.context, parent as RecyclerView)
    }

    /**
     * Returns null for a negative or out-of-range position, or for an unloaded placeholder.
     * Otherwise it returns the item's runtime class, which is the same key `getItemViewType` looks
     * up.
     */
    fun getItemClass(position: Int): KClass<out Any>? {
        return position.takeIf { it in 0 until itemCount }
            ?.let { getItem(it) }
            ?.let { item ->
                item::class
            }
    }
}
