package product.card

import adapter.ViewDelegate
import android.content.Context
import android.view.View
import app.callback.ProductCallbacks
import ru.mivevik.api.model.Product

/**
 * Shows a product of a list as a card. isAgeConfirmationRequired answers, for the product's adult
 * flag, whether its age must be confirmed first; quantity is the card width in pixels (null wraps
 * the list's width).
 */
class ProductCardDelegate(
    private val isAgeConfirmationRequired: (Boolean) -> Boolean,
    private val callbacks: ProductCallbacks,
    private val quantity: Int? = null,
    private val onboardingRequired: () -> Boolean = { false },
    private val showFavorite: Boolean = true,
    private val onCarouselScrolled: () -> Unit = {},
) : ViewDelegate() {

    constructor(predicate: (Boolean) -> Boolean, callbacks: ProductCallbacks) :
        this(isAgeConfirmationRequired = predicate, callbacks = callbacks)

    override fun createView(context: Context): View {
        val card = ProductCardView(
            context,
            itemViewWidth = quantity,
            showRating = showFavorite,
            pageScrolledEvent = onCarouselScrolled,
            isOnboardingRequired = onboardingRequired,
            onboardingCompleted = { _, _ -> },
        )
        // The listeners read the product bound to the card at click time.
        card.setOnClickListener { callbacks.indexListener.onPosition(card.product, adapterPosition(card)) }
        card.favoriteIcon.setOnClickListener {
            callbacks.clickListener.onClick(card.product)
            // The listener has flipped the product's flag; the heart shows it at once.
            card.updateFavoriteState(isAgeConfirmationRequired, card.product)
        }
        card.addToCart.setOnClickListener { callbacks.addToCartListener.onAddToCart(card.addToCart, card.product) }
        return card
    }

    override fun bindView(view: View, item: Any) {
        val card = view as ProductCardView
        val product = item as Product
        card.bind(product, isAgeConfirmationRequired, adapterPosition(card))
    }
}
