/*
 * A second shared click listener of the same shape: kind picks a branch, and owner and payload are
 * cast to that branch's types, which throws ClassCastException on a mismatch. Branches cover
 * upsale cards, favorites, review management, filter and sort lists, order barcodes, categories,
 * add-to-cart cards and cart promo offers. Every kind above 9 or below 0 shows the product card
 * promotion banner. Unlike kind 1 of ItemClickDispatcher, the debounce time is kept on each
 * listener instance separately.
 */
package app.cards

import product.card.ProductCardView
import productcard.ProductCardItem as VerticalAddToCartDelegate
import android.os.SystemClock
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartFragment
import filter.category.CategoryAdapter
import app.category.holder.BaseCategoryViewHolder
import com.caltetix.android.databinding.FragmentProductCardNewBinding
import logging.Logger
import app.auth.bridge.ProductNavigator
import app.offer.OfferProduct
import app.orders.OrdersAdapter
import app.productcard2.ProductCardFragment
import recyclerutils.ViewPositions
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.domain.product.Feedback
import app.sort.SortState
import app.filter2.MultipleChoiceFilter
import ru.mivevik.feature.order.data.model.OrderBarcode
import ru.mivevik.feature.order.data.model.OrdersResponse
import app.sort.ui.SortItemDelegate
import filter.adapters.FilterTextItemDelegate
import filter.view.FilterValueTextView
import uz.uzum.app.R

/**
 * Click listener shared by several screens; [kind] selects which handler runs
 * for the given [owner] and [payload].
 */
class ProductCardClickDispatcher(val owner: Any, val kind: Int, val payload: Any) : View.OnClickListener {
    /**
     * Elapsed realtime of the last favorite click this instance handled. Because it starts at 0,
     * the first click passes once the device has been up for more than two seconds.
     */
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val outer = owner as UpsaleAdapter.UpsaleViewHolder
                val item = payload as ItemCardSmall
                outer.outer.onItemClick.invoke(item)
            }
            1 -> {
                val outer = owner as SmallItemCardAdapter
                val item = payload as ItemCardSmall
                // Clicks within 2000 ms of the last handled one are dropped; the bound is strict,
                // so a click exactly 2000 ms later is still dropped.
                if (SystemClock.elapsedRealtime() - lastClickTime > 2000L) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    outer.dispatchFavorite(item)
                }
            }
            2 -> {
                val handler = owner as ProductReviewAdapter
                val feedback = payload as Feedback
                val context = handler.context
                // The popup is anchored to the clicked view, which is why this signature takes a
                // non-null view.
                val menu = PopupMenu(context, view)
                menu.inflate(R.menu.manage_review)
                // The second menu entry is tinted with the error color
                val deleteItem = menu.menu.getItem(1)
                val spannable = SpannableString(deleteItem.title)
                spannable.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.light_text_error)),
                    0,
                    spannable.length,
                    0
                )
                deleteItem.title = spannable
                // The chosen action is handled by ReviewMenuItemListener, which gets the adapter
                // and the id of this review.
                menu.setOnMenuItemClickListener(ReviewMenuItemListener(handler, feedback.id))
                menu.show()
            }
            3 -> {
                val outer = owner as FilterItemHandler
                val viewHolder = payload as FilterItemHandler.FilterItemViewHolder
                val items = outer.items
                // getOrNull turns NO_POSITION (-1) or a stale position into null, so such clicks
                // end silently, as does a missing onItemClick callback.
                val lookedData = items.getOrNull(viewHolder.bindingAdapterPosition)
                if (lookedData != null) {
                    val onItemClickCallback = outer.onItemClick
                    if (onItemClickCallback != null) {
                        onItemClickCallback.invoke(lookedData, viewHolder.bindingAdapterPosition)
                    }
                }
            }
            4 -> {
                val order = owner as OrdersResponse
                val adapter = payload as OrdersAdapter
                // Any exception from building the barcode or from the callback is logged instead
                // of being thrown; a null delivery gives a null delivery type.
                try {
                    val delivery = order.delivery
                    val barcode = OrderBarcode(order.id, order.issueCode, delivery?.deliveryType)
                    adapter.onBarcodeClick.invoke(barcode)
                } catch (e: Exception) {
                    Logger.tree.e(e)
                }
            }
            5 -> {
                val outer = owner as CategoryAdapter
                val viewHolder = payload as BaseCategoryViewHolder
                // Same guard as the filter branch: an out-of-range position returns without
                // calling the listener.
                val item = outer.categories.getOrNull(viewHolder.bindingAdapterPosition) ?: return
                outer.onParentClickListener.onCategoryClick(item)
            }
            6 -> {
                val view2 = owner as FilterValueTextView
                val valueDelegate = payload as FilterTextItemDelegate
                // Only an activated or selected value view reports its TextValue, which is found
                // by the view's adapter position.
                if (view2.isActivated || view2.isSelected) {
                    val item = valueDelegate.items[ViewPositions.adapterPosition(view2)] as MultipleChoiceFilter.MultipleChoiceValue.TextValue
                    valueDelegate.listener.onCharacteristicsAction(item)
                }
            }
            7 -> {
                val outer = owner as SortItemDelegate
                val view2 = payload as AppCompatTextView
                // There is no position guard here; the item at the view's adapter position must be
                // a SortState, and only its sortState field is passed on.
                val item = outer.items[ViewPositions.adapterPosition(view2)] as SortState
                outer.onItemClick.invoke(item.sortState)
            }
            8 -> {
                val delegate = owner as VerticalAddToCartDelegate
                val view2 = payload as ProductCardView
                // A detached card is logged and skipped; otherwise the product is taken from the
                // view itself.
                if (ViewPositions.adapterPosition(view2) == RecyclerView.NO_POSITION) {
                    Logger.tree.log("adapterPosition is invalid and equal to RecyclerView.NO_POSITION in VerticalAddToCartDelegate")
                    return
                }
                val product = view2.product
                val clickListener = delegate.cartState.clickListener
                clickListener.onClick(product)
                // The favorite state is refreshed after the click listener runs, reading
                // view2.product again and passing the delegate's age-confirmation flag.
                view2.updateFavoriteState(delegate.isAgeConfirmationRequired, view2.product)
            }
            9 -> {
                val fragment = owner as CartFragment
                val offerProduct = payload as OfferProduct
                // The product and SKU ids are converted with toInt and passed, together with the
                // title, image and prices, as ProductMinimalData.
                fragment.viewModel.openPromoScreen(
                    fragment.requireActivity(),
                    offerProduct.productId.toInt(),
                    ProductNavigator.ProductMinimalData(
                        skuId = offerProduct.skuId.toInt(),
                        imageUrl = offerProduct.imageUrl,
                        title = offerProduct.title,
                        sellPrice = offerProduct.sellPrice,
                        fullPrice = offerProduct.fullPrice
                    )
                )
            }
            else -> {
                val fragment = owner as ProductCardFragment
                val binding = payload as FragmentProductCardNewBinding
                // Every kind not matched above shows the promotion banner on the binding's
                // promoAnim view, with null as the second argument.
                fragment.showPromotionBanner(binding.promoAnim, null)
            }
        }
    }

}
