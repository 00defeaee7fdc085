package productcard

import android.content.Context
import android.view.View
import app.callback.ProductCallbacks
import cb.g_2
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
     * The count lambda forwards to cartState's countListener at call time, so a listener set later
     * is still used.
     */
    override fun j(context: Context): View = ProductCardView(
        context,
        quantity,
        showFavorite,
        compact,
        pageScrolledEvent,
        isOnboardingRequired,
    ) { product, count ->
        cartState.countListener?.onCount(product, count)
    }.apply {
        // The click handlers use viewData!!, so they require bind to have set it first.
        setOnClickListener {
            productClickListener?.onClick(viewData!!)
        }
        favoriteIcon
            .setOnClickListener {
                favoriteClickListener?.onClick(viewData!!)
            }

        // Adds to the counter only when countListener is set, viewData is non-null and g_2.g(this)
        // is false. Otherwise the tap does nothing.
        addToCart.setOnClickListener {
            countListener?.let {
                if (viewData != null) {
                    viewData?.let {
                        when {
                            g_2.g(this) -> Unit
                            else -> counterClickListeners.add(viewData!!, this)
                        }
                    }
                }
            }
        }
    }

    override fun i(view: View, item: Any?) {
        (view as ProductCardView).bind(
            product = item as Product,
            ageConfirmationRequired = isAgeConfirmationRequired,
            isLoading = g_2.g(view),
        )
    }
}
