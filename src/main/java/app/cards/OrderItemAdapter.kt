/*
 * Binds order items into rows that show an image, title, quantity, price, status and
 * characteristics, with a feedback button only for completed items that have no rating yet. When
 * deliveryCost is non-zero, the constructor appends a placeholder item to the passed list. Binding
 * then treats the last position as a delivery row with a car icon and the delivery price. Feedback
 * and row clicks go to listener objects built from this adapter and the bound item. Prices use a
 * space as the grouping separator and a comma as the decimal separator.
 */
package app.cards

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.checkout.OrderStatus
import app.ui.recycler.resources
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import performance.PerformanceTracer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.mivevik.feature.order.data.model.OrderItem
import uz.uzum.app.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class OrderItemAdapter(val onOrderClick: (OrderItem) -> Unit,
                       val onFeedbackClick: (OrderItem) -> Unit,
                       val items: ArrayList<OrderItem>, sharedPref: SharedPreferences, val deliveryCost: Double) : RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder>() {
    var selectedItemId: Long = 0

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        // A non-zero delivery cost adds a trailing row that shows the delivery
        if (deliveryCost != 0.0) {
            // The placeholder is added to the caller's own ArrayList, so the caller sees the extra
            // entry and getItemCount counts it; for example, 3 items with deliveryCost 15000.0
            // give 4 rows.
            items.add(
                OrderItem(
                    0, 0, 1,
                    0.0,
                    0, "", null, null, null, null, null, null, 0, ArrayList(), false
                )
            )
        }
    }

    /**
     * Caches the row's views once per holder; imageView and orderImage are found by the same id,
     * so they refer to the same ImageView.
     */
    class OrderItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderImage: ImageView
        val titleView: TextView
        val amountView: TextView
        val priceView: TextView
        val statusView: TextView
        val feedbackButton: Button
        val itemLayout: ConstraintLayout
        val characteristicContainer: ViewGroup
        val imageView: ImageView = itemView.findViewById(R.id.order_item_image)


        fun loadImage(orderItem: OrderItem) {
            // Any link in this chain may be null, and the resulting null url is still handed to
            // the image request.
            val url = orderItem.photo?.photo?.links?.high
            val analyticsParams = analytics.AnalyticsParams.build("SCREEN", OrderItemAdapter::class.java.name)
            val performanceTracer = PerformanceTracer
            val trace = performanceTracer.newTrace("load_image")
            // Attributes are copied onto the trace before it starts.
            if (analyticsParams.isNotEmpty()) {
                for ((first, second) in analyticsParams) {
                    trace.putAttribute(first, second)
                }
            }
            // The trace is started before the image request is built, so it measures the whole
            // load until success or failure.
            trace.start()
            val glideOptions = va.h_2()
            // Center crop runs first, then the corners are rounded with a radius of 8 pixels.
            glideOptions.B(MultiTransformation(CenterCrop(), RoundedCorners(8)))
            // The trace stops once the image is loaded or has failed
            com.bumptech.glide.c_2.e(imageView).o(url).H_2(glideOptions).M(object : va.g_2<Drawable> {
                override fun b(resource: Drawable) {
                    trace.stop()
                }

                override fun c(e: GlideException?) {
                    trace.stop()
                }
            }).K(imageView)

        }

        init {
            orderImage = itemView.findViewById(R.id.order_item_image)
            titleView = itemView.findViewById(R.id.title)
            amountView = itemView.findViewById(R.id.amount)
            priceView = itemView.findViewById(R.id.price)
            statusView = itemView.findViewById(R.id.item_status)
            feedbackButton = itemView.findViewById(R.id.leave_feedback_button)
            itemLayout = itemView.findViewById(R.id.order_item_layout)
            characteristicContainer = itemView.findViewById(R.id.characteristic_container)
        }
    }

    /**
     * Uses at most two fraction digits and drops trailing zeros: 1500.0 gives "1 500" and
     * 1234567.5 gives "1 234 567,5"; null gives an empty string.
     */
    private fun formatPrice(value: Double?): String {
        if (value == null) return ""
        // The English symbols are only a base; both separators are overridden on the next lines.
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
        return DecimalFormat("###,###.##", symbols).format(value)
    }

    override fun onBindViewHolder(viewHolder: OrderItemViewHolder, position: Int) {
        val orderItem = items[position]
        // A zero delivery cost means no placeholder was appended, so every position is a real
        // order item.
        val isOrder = deliveryCost == 0.0
        val titleView = viewHolder.titleView
        val amountView = viewHolder.amountView
        val priceView = viewHolder.priceView
        val itemStatus = viewHolder.statusView
        val leaveFeedbackButton = viewHolder.feedbackButton
        val layout = viewHolder.itemLayout
        val context = layout.context
        val layoutInflater = LayoutInflater.from(context)
        val characteristicContainer = viewHolder.characteristicContainer
        // Holders are reused, so the previous item's characteristic rows must be cleared or they
        // would pile up.
        characteristicContainer.removeAllViews()
        for (characteristic in orderItem.characteristics) {
            val itemChar =
                layoutInflater.inflate(R.layout.order_item_characteristic_item, characteristicContainer, false)
            (itemChar.findViewById<View>(R.id.char_title) as TextView).text = "${characteristic.title}: ${characteristic.value}"
            characteristicContainer.addView(itemChar)
        }
        if (isOrder) {
            viewHolder.loadImage(orderItem)
            titleView.text = orderItem.title
            amountView.text = layout.resources.getString(R.string.quantity).toString() + ": " + orderItem.amount
            // A missing payment price is shown as "0".
            val cost: String = formatPrice(orderItem.paymentPrice ?: 0.0)
            priceView.text = layout.resources.getString(R.string.cost).toString() + ": " + cost + " " + layout.resources.getString(R.string.sign_currency)
            val orderStatus =
                OrderStatus.findByKey(orderItem.status!!)
            val statusText = if (orderStatus != null) viewHolder.resources.getString(orderStatus.textRes) else ""
            itemStatus.text = statusText
            // GONE is set explicitly on the else path because a reused holder may still show the
            // button from an earlier item.
            if (orderItem.status == "COMPLETED" && orderItem.ownRating == null)
                leaveFeedbackButton.visibility = View.VISIBLE
            else
                leaveFeedbackButton.visibility = View.GONE
        } else {
            // In delivery mode only the last position is the appended placeholder; every earlier
            // row binds like a normal order item.
            if (position != items.size - 1) {
                viewHolder.loadImage(orderItem)
                titleView.text = orderItem.title
                amountView.text = layout.resources.getString(R.string.quantity).toString() + ": " + orderItem.amount
                val cost = formatPrice(orderItem.paymentPrice ?: 0.0)
                priceView.text = layout.resources.getString(R.string.cost).toString() + ": " + cost + " " + layout.resources.getString(R.string.sign_currency)
                val orderStatus =
                    OrderStatus.findByKey(orderItem.status!!)
                val statusText = if (orderStatus != null) viewHolder.resources.getString(orderStatus.textRes) else ""
                itemStatus.text = statusText
                if (orderItem.status == "COMPLETED" && orderItem.ownRating == null)
                    leaveFeedbackButton.visibility = View.VISIBLE
                else
                    leaveFeedbackButton.visibility = View.GONE
            } else {
                com.bumptech.glide.c_2.e(viewHolder.orderImage).o(null as String?).K(viewHolder.orderImage)
                viewHolder.orderImage.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.car))
                titleView.text = layout.resources.getString(R.string.delivery_to_door)
                amountView.text = ""
                // A cost at or below 0.1, including a negative one, prints as "0"; for example,
                // 0.05 shows "0" and 15000.0 shows "15 000".
                if (deliveryCost > 0.1) {
                    priceView.text = layout.resources.getString(R.string.cost).toString() + ": " + formatPrice(deliveryCost) + " " +
                            layout.resources.getString(R.string.sign_currency)
                } else
                    priceView.text = layout.resources.getString(R.string.cost).toString() + ": 0 " +
                            layout.resources.getString(R.string.sign_currency)
                leaveFeedbackButton.visibility = View.GONE
            }
        }
        // Both listeners are replaced on every bind, so a recycled row never keeps the previous
        // item; the delivery row also gets them, with the placeholder item.
        leaveFeedbackButton.setOnClickListener(ClickDispatcher(this, 0, orderItem))
        // The position is captured at bind time and does not follow later moves in the list.
        layout.setOnClickListener(OrderClickListener(this, position, orderItem, 0))

    }

    /**
     * viewType is ignored, so every row, including the delivery row, is inflated from the same
     * layout and differs only in binding.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OrderItemViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.order_item_item, viewGroup, false)
        return OrderItemViewHolder(view)
    }

}
