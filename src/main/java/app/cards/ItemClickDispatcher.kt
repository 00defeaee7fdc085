/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The kind fixed at
 * construction picks a branch, and that branch casts owner and payload to the types it expects. A
 * caller must therefore pair each kind with matching objects, or the cast throws
 * ClassCastException. Most branches hand an item to a callback held by the owner, some first check
 * the clicked row's position, and a few change views directly. Any kind outside 0 to 10 falls into
 * the cart upsale branch.
 */
package app.cards

import product.card.ProductCardView
import productcard.ProductCardItem as VerticalAddToCartDelegate
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartFragment
import colordelegates.FilterColorItemDelegate
import ui.filter.color.ColorDetailView
import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity
import androidx.core.content.ContextCompat
import logging.Logger
import net.cachapa.expandablelayout.ExpandableLayout
import settings.notifications.NotificationSettingsDelegate
import app.ui.listeners.ChoiceClickListener
import app.checkout.PromotionsBottomSheet
import recyclerutils.ViewPositions
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.domain.product.PromoElements
import ru.mivevik.feature.cart.up.sale.offer.databinding.LayoutCartUpsaleOfferBinding
import app.filter2.MultipleChoiceFilter
import app.notifications.settings.NotificationSetting
import ui.suggestion.SuggestionAdapter
import ui.suggestion.SuggestionViewHolder
import viewmodel.UpSaleViewModel
import uz.uzum.app.R

/**
 * Click listener shared by several screens; [kind] selects which handler runs
 * for the given [owner] and [payload].
 */
class ItemClickDispatcher(val owner: Any, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // ItemCardAdapter uses this kind for card clicks; it has no debounce.
            0 -> {
                val adapter = owner as ItemCardAdapter
                val item = payload as ItemCardSmall
                adapter.onItemClick.invoke(item)
            }
            1 -> {
                val dispatcher = owner as ProductCardAdapterWithClick
                val item = payload as ItemCardSmall
                // Ignores clicks that come within two seconds of the last handled one
                if (SystemClock.elapsedRealtime() - dispatcher.timestamp > 2000L) {
                    dispatcher.timestamp = SystemClock.elapsedRealtime()
                    dispatcher.listener.onItemClick(item)
                }
            }
            2 -> {
                val outer = owner as SmallItemCardAdapter.ItemViewHolder
                val item = payload as ItemCardSmall
                // The view holder forwards the item to its enclosing adapter's dispatchFavorite.
                outer.outer.dispatchFavorite(item)
            }
            3 -> {
                val item = owner as SmallItemCardAdapter2
                val item2 = payload as ItemCardSmall
                item.listener.showSimilarItem(item2)
            }
            4 -> {
                val outer = owner as LeaveFeedbackActivity
                val button = payload as ImageButton
                // The remove button's tag carries the photo slot index, which picks both the image
                // holder and the photo name to clear.
                val index = button.tag as Int
                val imageButton = outer.imageHolders[index]
                outer.photoNames[index] = null
                imageButton.setImageDrawable(ContextCompat.getDrawable(outer, R.drawable.ic_round_add_24px))
                // The slot gets a fresh ChoiceClickListener for the same index and the remove
                // button is hidden, so the slot returns to its empty add state.
                imageButton.setOnClickListener(ChoiceClickListener(index, 2, outer))
                button.visibility = View.GONE
            }
            5 -> {
                val view2 = owner as PromoElements
                val fragment = payload as PromotionsBottomSheet
                // Shares the promotion's shareableText as text/html through a system chooser
                // started from the bottom sheet.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/html"
                    putExtra(Intent.EXTRA_TEXT, view2.shareableText)
                }
                fragment.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        "Поделиться с помощью"
                    )
                )
            }
            6 -> {
                val arrowImage = owner as ImageView
                val layout = payload as ExpandableLayout
                val animOpen = ObjectAnimator.ofFloat(arrowImage, "rotation", 0.0f, 180.0f)
                val animClose = ObjectAnimator.ofFloat(arrowImage, "rotation", 180.0f, 0.0f)
                animOpen.duration = 500
                animClose.duration = 500
                // Both isExpanded reads happen before b is called, so the arrow animation and the
                // argument to b come from the same state. An expanded layout gets the 180 to 0
                // rotation and false; a collapsed one gets 0 to 180 and true.
                if (layout.isExpanded) animClose.start() else animOpen.start()
                if (layout.isExpanded) layout.b(false) else layout.b(true)
            }
            7 -> {
                val outer = owner as SuggestionAdapter
                val holder = payload as SuggestionViewHolder
                val position = holder.bindingAdapterPosition
                // A holder without an adapter position, for example during removal, yields
                // NO_POSITION, and indexing suggestions with it would fail, so the click is
                // dropped.
                if (position == RecyclerView.NO_POSITION) return
                val item = outer.suggestions[position]
                outer.onItemClick.invoke(item)
            }
            8 -> {
                val view2 = owner as ColorDetailView
                val valueDelegate = payload as FilterColorItemDelegate
                // Only a view that is activated or selected reports its ColorValue, which is
                // looked up by the view's adapter position.
                if (view2.isActivated || view2.isSelected) {
                    val item = valueDelegate.items()[ViewPositions.adapterPosition(view2)] as MultipleChoiceFilter.MultipleChoiceValue.ColorValue
                    valueDelegate.listener.onValueSelected(item)
                }
            }
            9 -> {
                val delegate = owner as VerticalAddToCartDelegate
                val view2 = payload as ProductCardView
                val adapterPosition = ViewPositions.adapterPosition(view2)
                // An invalid position is logged and the click ignored; otherwise the product and
                // its item position go to the cart state's indexListener.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    Logger.tree.log("adapterPosition is invalid and equal to RecyclerView.NO_POSITION in VerticalAddToCartDelegate")
                    return
                }
                val product = view2.product
                val resultPosition = ViewPositions.itemPosition(view2)
                val indexListener = delegate.cartState.indexListener
                indexListener.onPosition(product, resultPosition)
            }
            10 -> {
                val delegate = owner as NotificationSettingsDelegate
                val holder = payload as NotificationSettingsDelegate.ViewHolder
                // The setting is looked up by the holder's current binding position and passed to
                // the delegate's onClick callback.
                val item = delegate.settings()[holder.bindingAdapterPosition] as NotificationSetting
                delegate.onClick.invoke(item)
            }
            else -> {
                // Any other kind, including negative ones, records the current wall-clock time in
                // milliseconds as the presenter target's deadline and hides the upsale offer
                // block.
                val fragment = owner as CartFragment
                val binding = payload as LayoutCartUpsaleOfferBinding
                val viewModel: UpSaleViewModel = fragment.analyticsViewModel
                val time = System.currentTimeMillis()
                viewModel.presenter.target.setDeadline(time)
                binding.root.visibility = View.GONE
            }
        }
    }
}
