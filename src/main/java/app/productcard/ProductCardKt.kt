/*
 * Shows product cards in Compose by hosting the View-based ProductCardView inside AndroidView,
 * either in a horizontal LazyRow or as cells of a LazyGrid. Each ProductCardState is turned into a
 * Product by bindProductCard and bound to the view together with click listeners. User actions and
 * visibility go back up only as ProductListEvent values through onEvent. CardRowEffects reads the
 * one-off fields of ProductListViewState and answers them with events, a Toast or a dialog.
 */
package app.productcard

import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import app.dialog.Dialogs
import product.card2.AddToCartState
import product.card2.ProductCardState
import product.list.ProductListEvent
import product.list.ProductListViewState
import product.card.ProductCardView
import ru.mivevik.api.model.Badge
import ru.mivevik.api.model.Product
import visibility.trackVisibility

@Composable
fun CardRow(
    viewState: ProductListViewState,
    onEvent: (ProductListEvent) -> Unit,
    contentPadding: PaddingValues
) {
    LazyRow(
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keys are productIds, so each id must be unique within items; Compose lazy lists reject
        // duplicate keys.
        itemsIndexed(viewState.items, key = { _, card -> card.productId }) { pos, card ->
            val handleAction = { ev: ProductListEvent ->
                onEvent(ev)
                Unit
            }
            // Taps send OpenDetails, visibility sends CardViewed with the position, the
            // add-to-cart button sends AddToCart and the favorite icon sends ToggleFavorite.
            ProductCardItem(
                card = card,
                onClick = { handleAction(ProductListEvent.OpenDetails(card)) },
                onLongClick = {
                    handleAction(
                        ProductListEvent.CardViewed(
                            card,
                            pos
                        )
                    )
                },
                onDismiss = { handleAction(ProductListEvent.AddToCart(card)) },
                onRetry = { handleAction(ProductListEvent.ToggleFavorite(card)) },
                validator = { it && viewState.isAdultConfirmed() != true },
                modifier = Modifier
            )
        }
    }

    // Runs in the same composition as the LazyRow, so the effects are re-checked on every
    // recomposition of CardRow.
    CardRowEffects(viewState, onEvent)
}

// Handles the one-off state of the list: opening the quick cart, messages and the confirmation dialog.
@Composable
fun CardRowEffects(
    viewState: ProductListViewState,
    onEvent: (ProductListEvent) -> Unit
) {
    val context = LocalContext.current as? FragmentActivity

    // This runs on every composition while ixteRelItem is set, sending the event each
    // time.
    viewState.ixteRelItem?.let { model ->
        onEvent(
            ProductListEvent.OpenIxteRel(
                card = model
            )
        )
    }

    // While messageId is set, each composition shows the Toast again. It then sends ShowNotice.
    viewState.messageId?.let {
        Toast.makeText(LocalContext.current, stringResource(it), Toast.LENGTH_SHORT).show()
        onEvent(ProductListEvent.ShowNotice)
    }

    val adultConfirmationItem = viewState.adultConfirmationItem
    if (adultConfirmationItem != null) {
        // Without a FragmentActivity this returns from the whole function, so neither the dialog
        // nor DismissError happens.
        val fragmentManager = context?.supportFragmentManager ?: return

        // This is keyed on viewState so the confirm action sends the current adultConfirmationItem,
        // not one captured earlier.
        val onConfirm = remember(onEvent, viewState) {
            { onEvent(ProductListEvent.AdultConfirmed(adultConfirmationItem)) }
        }
        Dialogs.AdultDialogs.show(fragmentManager, onConfirm)

        // Sent right after the dialog is shown, not when it closes.
        onEvent(ProductListEvent.DismissError)
    }
}

@Composable
fun ProductCardItem(
    card: ProductCardState?,
    width: Dp? = null,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    validator: (Boolean) -> Boolean,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Converts the optional width to whole pixels. For example, 100.dp at density 2.0 gives 200f,
    // then 200; toInt truncates any fraction.
    val w = width?.let { with(density) { it.toPx() } }?.toInt()

    // The visibility callback forwards only a true visibility to onLongClick. A report of not
    // visible is ignored.
    val onVisible = remember(onLongClick) {
        { isVisible: Boolean -> if (isVisible) onLongClick() }
    }
    // A null card passes 0 as the tracking key.
    val cardModifier = modifier.trackVisibility(30, card?.hashCode() ?: 0, onVisible)

    // The factory runs once per view, and update also runs after creation and on recomposition. As
    // a result, the first composition binds the card twice.
    AndroidView(
        factory = { context ->
            ProductCardView(context, onboardingCompleted = { _, _ -> }).apply {
                // Width is applied only when the view is created. A later width change is not
                // passed to an existing view.
                if (w != null) {
                    layoutParams = ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                // A null card leaves the view unbound, and update skips it too.
                if (card != null) {
                    bindProductCard(this, card, validator, onClick, onRetry, onDismiss)
                }
            }
        },
        modifier = cardModifier,
        update = { view ->
            if (card != null) {
                bindProductCard(view, card, validator, onClick, onRetry, onDismiss)
            }
        }
    )
}

fun bindProductCard(
    view: ProductCardView,
    state: ProductCardState,
    validator: (Boolean) -> Boolean,
    onClick: () -> Unit,
    onFavorite: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Only text, colors and id are copied from each badge; the other three Badge fields are null.
    val badges = state.badges.map {
        Badge(it.text, it.textColor, it.backgroundColor, null, null, null, it.id)
    }

    // Rating, orders, vertical photo, charity and category are fixed values here and do not come
    // from state.
    val product = Product(
        productId = state.productId.toLong(),
        title = state.title,
        sellPrice = state.sellPrice.toDouble(),
        fullPrice = state.fullPrice.toDouble(),
        compressedImage = state.lowImage,
        image = state.highImage,
        rating = 0.0,
        ordersQuantity = 0,
        isFavorite = state.isFavorite,
        hasVerticalPhoto = false,
        charityCommission = null,
        isAdultCategory = state.isAdult,
        badges = badges,
        categoryId = null
    )

    // The validator is passed to the view unchanged. In both callers, it returns true only when
    // its input is true and isAdultConfirmed() is false or null.
    view.bind(product, validator, 0)

    // Listeners are replaced on each bind, so the view always calls the lambdas from the latest
    // composition.
    view.setOnClickListener { onClick() }
    view.favoriteIcon.setOnClickListener { onFavorite() }

    view.addToCart.apply {
        setOnClickListener { onDismiss() }

        // The when covers all four AddToCartState values and sets the button's look on every bind.
        when (state.addToCartState) {
            AddToCartState.INITIAL -> reset()
            AddToCartState.LOADING -> showLoading()
            AddToCartState.OUT_OF_STOCK -> showOutOfStock()
            AddToCartState.ADDED -> showSuccess()
        }
    }
}

// Grid cells: even positions get the start padding, odd positions the end padding.
fun LazyGridScope.productCardItems(
    viewState: ProductListViewState,
    paddingStart: Dp,
    paddingEnd: Dp,
    onEvent: (ProductListEvent) -> Unit
) {
    // Set once a cell has run this state's one-off effects, so the other cells do not run them again.
    var effectsRun = false
    // Every cell takes one column, and cells are keyed by productId.
    itemsIndexed(
        viewState.items,
        key = { _, card -> card.productId },
        span = { _, _ -> GridItemSpan(1) }
    ) { pos, card ->
        val msg = { onEvent(ProductListEvent.OpenDetails(card)) }
        val msg2 = { onEvent(ProductListEvent.CardViewed(card, pos)) }
        val msg3 = { onEvent(ProductListEvent.AddToCart(card)) }
        val msg4 = { onEvent(ProductListEvent.ToggleFavorite(card)) }

        // Rebuilt only when viewState changes, so the lambda passed down stays the same across
        // recompositions with the same state.
        val validator = remember(viewState) {
            { value: Boolean -> value && viewState.isAdultConfirmed() != true }
        }

        ProductCardItem(
            card = card,
            onClick = msg,
            onLongClick = msg2,
            onDismiss = msg3,
            onRetry = msg4,
            validator = validator,
            modifier = Modifier.padding(
                start = if (pos % 2 == 0) paddingStart else 0.dp,
                end = if (pos % 2 == 0) 0.dp else paddingEnd
            )
        )

        // The first cell composed with this state runs its one-off effects; the others skip them.
        if (!effectsRun) {
            // Set before CardRowEffects is called, so effects composed inside this cell cannot
            // lead a later cell to run them as well.
            effectsRun = true
            CardRowEffects(viewState, onEvent)
        }
    }
}
