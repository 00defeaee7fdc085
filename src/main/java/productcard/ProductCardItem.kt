/*
 * Creates a ProductCardView in j and binds a Product to it in i. j routes count changes and taps
 * on the card, the favorite icon and add-to-cart to the listeners held in cartState. i passes the
 * adapter position to bind. Constructor flags reach the view under other names: quantity becomes
 * itemViewWidth, showFavorite becomes showRating, and compact becomes useCatalogLists.
 */
package productcard

import android.content.Context
import android.view.View
import app.callback.ProductCallbacks
import androidx.recyclerview.widget.RecyclerView
import cb.g_2
import delegate.ItemViewDelegate
import product.card.ProductCardView
import ru.mivevik.api.model.Product

class ProductCardItem(
    internal val isAgeConfirmationRequired: (Boolean) -> Boolean,
    internal val cartState: ProductCallbacks,
    private val quantity: Int? = null,
    private val isOnboardingRequired: () -> Boolean = FalseAction,
    private val showFavorite: Boolean = true,
    private val compact: Boolean = false,
    private val pageScrolledEvent: () -> Unit = UnitAction,
) : g_2() {

    /**
     * The trailing lambda forwards count changes, and they are dropped while countListener is
     * null.
     */
    override fun j(context: Context): View = ProductCardView(
        context,
        itemViewWidth = quantity,
        showRating = showFavorite,
        useCatalogLists = compact,
        pageScrolledEvent = pageScrolledEvent,
        isOnboardingRequired = isOnboardingRequired,
    ) { product, count ->
        cartState.countListener?.onCount(product, count)
    }.apply {
        // The click handlers read product, so they require bind to have set it first.
        setOnClickListener {
            cartState.clickListener.onClick(product)
        }
        favoriteIcon
            .setOnClickListener {
                // Sends the position from itemPosition, not the adapterPosition that bind
                // receives.
                cartState.indexListener.onPosition(product, ItemViewDelegate.itemPosition(this))
            }

        // Adds to the cart only while the card has an adapter position. Otherwise the tap does
        // nothing.
        addToCart.setOnClickListener {
            when {
                ItemViewDelegate.adapterPosition(this) == RecyclerView.NO_POSITION -> Unit
                else -> cartState.addToCartListener.onAddToCart(addToCart, product)
            }
        }
    }

    /**
     * Both casts throw if the view is not a ProductCardView or the item is null or not a Product.
     */
    override fun i(view: View, item: Any?) {
        (view as ProductCardView).bind(
            product = item as Product,
            isAgeConfirmationRequired = isAgeConfirmationRequired,
            position = ItemViewDelegate.adapterPosition(view),
        )
    }
}
