/*
 * Creates a ProductCardView for a context with fixed settings: not cancellable, not big, no
 * recommendation, and a listener that ignores events. It then binds the card state, validator and
 * callbacks to the new view.
 */
package app.productcard

import android.content.Context
import product.card.ProductCardView
import product.card2.ProductCardState

class ProductViewFactory(
    private val count: Int?,
    private val state: ProductCardState,
    private val onValidate: (Boolean) -> Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onDismiss: () -> Unit,
) : (Context) -> ProductCardView {
    override fun invoke(context: Context) = ProductCardView(
        context = context,
        categoryId = count,
        isCancellable = false,
        isBig = false,
        recommendationOnCardAction = null,
        productRecommendation = null,
        productListener = NoOpProductListener,
    ).also { view -> bindProductCard(view, state, onValidate, onClick, onLongClick, onDismiss) }
}
