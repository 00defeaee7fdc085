/*
 * Routes clicks from several screens through one View.OnClickListener. The constructor's type code
 * picks a branch, and that branch casts target and payload to the classes it expects, so a wrong
 * pairing throws ClassCastException at click time. Order, cart and orders-list clicks are
 * throttled by a timestamp stored on the target, so the throttle covers every listener that shares
 * that target. Other branches forward adapter positions, deep links or add-to-cart events, and any
 * type outside 0 to 7 goes to the ErrorView retry with the payload as the callback.
 */
package app.cards

import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.caltetix.android.MainActivity
import com.caltetix.android.ui.catalog.data.PromoCategoryClick
import app.catalog.CategoryFragment
import app.orders.OrdersAdapter
import app.cart.ui2.CartAdapter
import app.cart.model2.CartItem
import app.filter2.MultipleChoiceFilter
import filter.category.CategoryAdapter
import app.category.holder.CategoryViewHolder
import filter.view.FilterTextDetailView
import filter.adapters.FilterTextDetailDelegate
import logging.Logger
import search.suggestion.TitledDeepLink
import settings.notifications2.NotificationSettingsAdapter
import settings.notifications2.SwitchRowViewHolder
import product.card.ProductCardView
import productcard.ProductCardItem as VerticalAddToCartDelegate
import recyclerutils.ViewPositions
import ru.mivevik.feature.order.data.model.OrderDTO
import ru.mivevik.feature.order.data.model.OrderItem
import ru.mivevik.feature.order.data.model.OrdersResponse
import ru.mivevik.ui.components.ErrorView

// Shared click listener; type selects which target and payload are handled
class ClickDispatcher(private val target:Any, private val type:Int, private val payload:Any) :View.OnClickListener {
    /**
     * Branches match by value, so 4 appearing before 3 changes nothing.
     */
    override fun onClick(v: View?) {
         when(type){
            0->{
                var item  =payload as OrderItem
                var view =target as OrderItemAdapter
                // selectedItemId holds the elapsedRealtime of the last accepted click. A click at
                // 10,000 ms followed by one at 11,500 ms is dropped, because 1,500 is not above
                // 2000.
                if (SystemClock.elapsedRealtime() - view.selectedItemId > 2000) {
                        view.selectedItemId = SystemClock.elapsedRealtime()
                        view.onOrderClick(item)

                }
            }
            1->{
                var amount=payload as CartItem
                var view = target as CartAdapter
                // Same throttle with a 1000 ms window, timed on the cart adapter's own
                // selectedItemId.
                if (SystemClock.elapsedRealtime() - view.selectedItemId > 1000) {
                    view.selectedItemId = SystemClock.elapsedRealtime()
                    view.onAmountClick(amount)
                }

            }
             2->{
                 var deeplink  =payload as TitledDeepLink
                 var view = target as CategoryFragment
                 view.apply {

                     val fragmentActivity = y0()


                     // The deep link is opened only when y0() yields a MainActivity with a
                     // non-null deeplinkHandler, but the analytics event below is reported in
                     // every case.
                     if(fragmentActivity is MainActivity){
                         fragmentActivity.deeplinkHandler?.handleDeeplink(
                             Uri.parse(deeplink.deepLink),
                             null)
                     }
                     KEAnalytics.reportEvents(
                         listOf(KEAnalytics.createEvent(EventTypes.PROMO_CATEGORY_CLICKED, PromoCategoryClick(deeplink.id,
                             deeplink.position)))
                     )
                 }

             }
            4->{
                var data = payload as CategoryViewHolder
                var view = target as CategoryAdapter
                val position = data.bindingAdapterPosition
                // NO_POSITION appears while the holder is unbound or its item is being removed,
                // and indexing categories with it would fail.
                if (position != RecyclerView.NO_POSITION) {
                    view.onOptionClick(view.categories[position])
                }
            }
            3->{
                var order = payload as OrdersResponse
                var view = target as OrdersAdapter
                 // Timed on the wall clock, unlike the branches above, with a 500 ms window kept
                 // in lastRefreshTime. Only the order id is passed on, wrapped in a new OrderDTO.
                 if (System.currentTimeMillis() - view.lastRefreshTime > 500) {
                     view.lastRefreshTime = System.currentTimeMillis()
                     view.onOrderClick(OrderDTO(orderId = order.id))
                 }
            }
            5->{
                var view = target as FilterTextDetailView
                var data = payload as  FilterTextDetailDelegate
                 view.apply {
                     // Clicks reach the filter listener only while the view is activated or
                     // selected. The item index comes from the delegate's adapterPosition for this
                     // view.
                     if (this.isActivated || this.isSelected) {
                         val clickedItem = data.items[data.adapterPosition(this)]
                         data.onFilterValueClickListener.onCharacteristicsAction(clickedItem as MultipleChoiceFilter.MultipleChoiceValue.TextValue)
                     }
                 }
            }
            6->{
                var view = target as VerticalAddToCartDelegate
                var data= payload as ProductCardView
                // A card with no adapter position only logs, and no add-to-cart event fires.
                if (ViewPositions.adapterPosition(data) == RecyclerView.NO_POSITION) {
                    Logger.log("adapterPosition is invalid and equal to RecyclerView.NO_POSITION in VerticalAddToCartDelegate")
                } else {
                    val addToCartButton = data.addToCart
                    val product = data.product
                    view.cartState.addToCartListener.onAddToCart(addToCartButton, product)
                }
            }
             7->{
                 var view = target as NotificationSettingsAdapter
                 var data =payload as SwitchRowViewHolder
                 // Passes absoluteAdapterPosition, the position in the RecyclerView's whole
                 // adapter rather than in a nested one.
                 view.onToggle(data.absoluteAdapterPosition)
             }
            else -> (target as ErrorView).onRepeatClicked(payload as () -> Unit)
        }
    }
}
