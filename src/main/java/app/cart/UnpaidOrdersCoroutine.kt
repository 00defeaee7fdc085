/*
 * Collects the unpaid orders flow and updates the cart's unpaid orders header. For a non-empty
 * list it takes the first order and computes the time left until thirty minutes after that order's
 * creation. It then replaces the fragment's countdown timer with one for that deadline and binds
 * the two header click listeners. The header's visibility follows a shared preference flag that
 * defaults to visible, and an empty list hides the header. The fragment's timer field is shared
 * state, so any earlier timer is cancelled before the new one starts.
 */
package app.cart

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import kotlin.jvm.internal.Ref
import ru.mivevik.feature.order.data.model.OrdersResponse
import java.math.BigDecimal
import util.collectFlow
import uz.uzum.app.R

class UnpaidOrdersCoroutine(private val fragment: CartFragment) {

    @Throws(Throwable::class)
    suspend operator fun invoke() {
        fragment.viewModel.unpaidOrdersVisible.collectFlow(UnpaidOrdersUpdateCoroutine()::invoke)
    }
    
    inner class UnpaidOrdersUpdateCoroutine(
        private val fragment: CartFragment = this@UnpaidOrdersCoroutine.fragment
    ) {
        

        @Throws(Throwable::class)
        suspend operator fun invoke(ordersResponse: List<OrdersResponse>) = doInBackground(ordersResponse)

        @Throws(Throwable::class)
        private fun doInBackground(ordersResponse: List<OrdersResponse>) {
            if (ordersResponse.isNotEmpty()) {
                val ordersResponse = ordersResponse.firstOrNull()
                if (ordersResponse != null) {
                    val timerView = fragment.binding.cartWith.unpaidHeader.ordersText
                    val endTime =
                        BigDecimal(ordersResponse.dateCreated + DateUtils.MINUTE_IN_MILLIS * 30)
                    val leftOver = Ref.LongRef()
                    // The remaining time is negative once the deadline has passed; the value is
                    // passed to the timer inside a LongRef, together with the deadline and the
                    // view.
                    leftOver.element = endTime.toLong() - System.currentTimeMillis()
                    val timerStart = DeliveryCountdownTimer(leftOver, fragment, endTime, timerView)
                    // The old timer is cancelled before the field that holds it is overwritten.
                    fragment.timer?.cancel()
                    fragment.timer = timerStart
                    fragment.timer?.start()
                    val spaceText: Spannable =
                        SpannableString(fragment.getString(R.string.orders_header))
                    val carriageColor = ForegroundColorSpan(Color.parseColor("#141415"))
                    spaceText.setSpan(carriageColor, 11, spaceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    fragment.binding.cartWith.unpaidHeader.closeOrders.setOnClickListener(CartSelectionClickListener(fragment, 1))
                    fragment.binding.cartWith.unpaidHeader.closeOrdersButton.setOnClickListener(CartUnpaidOrderClickListener(fragment, 0))
                }
                // Visibility is set here even when the first element is null; a flag that was
                // never stored counts as true.
                fragment.binding.cartWith.unpaidHeader.root.visibility =
                    if (fragment.getSharedPreferences().getBoolean("is_unpaid_order_visible", true)) View.VISIBLE else View.GONE
            } else {
                fragment.binding.cartWith.unpaidHeader.root.visibility = View.GONE
            }
        }
        
    }


}
