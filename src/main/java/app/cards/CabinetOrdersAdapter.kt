/*
 * Binds a list of orders into cabinet cards, each showing an order number, a colored status label,
 * up to three item thumbnails and a count of further items. A null list and the isLoading flag
 * choose among three states: nothing shown, a start layout with its own click listener, or the
 * filled card. screenWidth is read in onCreateViewHolder and used by every bind to size the card,
 * so a holder must be created before any bind, which RecyclerView does. Each thumbnail load starts
 * a performance trace that is handed to the image request's listener.
 */
package app.cards

import analytics.AnalyticsParams
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.checkout.OrderTrackingStatus
import app.feedback.review.OrderImageTraceListener
import app.glide.H_2
import app.glide.M
import app.ui.listeners.ActionClickListener
import app.ui.recycler.resources
import app.util2.CoreUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import performance.PerformanceTracer
import ru.mivevik.feature.order.data.model.OrdersResponse
import uz.uzum.app.R
import va.h_2

/**
 * orders and isLoading are public and mutable, and nothing in this adapter refreshes the list when
 * they change, so the caller has to notify the adapter itself.
 */
class CabinetOrdersAdapter(
    var orders: ArrayList<OrdersResponse>?,
    val onRetry: () -> Unit,
    val onItemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<CabinetOrdersAdapter.OrderViewHolder>() {
    /**
     * When true, every row shows the start layout instead of order data, even if orders is
     * non-null.
     */
    var isLoading = false
    /**
     * Pixel width of the display, written on each holder creation; it stays 0 until the first
     * holder is made.
     */
    var screenWidth = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderViewHolder {
        // Inflating with a null parent means the root's XML layout params are not applied.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cabinet_recycler_item_view_order, null)
        screenWidth = view.context.resources.displayMetrics.widthPixels
        return OrderViewHolder(view)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
            val context = holder.context

            // Width is 91.2% of the screen: on a 1080 px display, 1080 * 0.912 = 984.96, truncated
            // to 984 px; height is a fixed 88 dp.
            val params = RelativeLayout.LayoutParams(
                (screenWidth * SCREEN_WIDTH_MULTIPLIER).toInt(),
                CoreUtils.dpToPx(context, ITEM_HEIGHT_DP)
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.setMargins(0, 0, 0, CoreUtils.dpToPx(context, ITEM_BOTTOM_MARGIN_DP))
            holder.ordersItem.layoutParams = params
            val data = orders
            val holderLayout = holder.holderLayout
            val startLayout = holder.startLayout
            // The checks run in this order: no list and not loading hides both layouts; loading
            // shows the start layout whatever the list holds; only otherwise is orders indexed at
            // position.
            if (data == null && !isLoading) {
                holderLayout.visibility = View.GONE
                startLayout.visibility = View.GONE
            } else if (isLoading) {
                holderLayout.visibility = View.GONE
                startLayout.visibility = View.VISIBLE
                startLayout.setOnClickListener(ActionClickListener(3, this))
            } else {
                // The progress bar and ordersItem visibility are set only in this data state; the
                // other two states leave them as they were.
                holder.progressBar.visibility = View.GONE
                holder.ordersItem.visibility = View.VISIBLE
                startLayout.visibility = View.GONE
                holderLayout.visibility = View.VISIBLE
                // position is in bounds because getItemCount returns orders.size whenever the list
                // is non-null.
                val singleOrder = orders!![position]
                val order = holder.itemView.resources.getString(
                    R.string.order_with_number,
                    singleOrder.id
                ).also { holder.orderNumber.text = it }
                // NOTIFICATION maps to 1, DELIVERED to 2, and any other status, including an
                // unknown key for which findByKey gives null, to -1.
                when (OrderTrackingStatus.findByKey(singleOrder.status)) {
                    OrderTrackingStatus.NOTIFICATION -> CABINET_STATUS_NOTIFICATION
                    OrderTrackingStatus.DELIVERED -> CABINET_STATUS_DELIVERED
                    else -> -1
                }.let { cabinetStatus ->
                    holder.statusText.run {
                        // Codes 1 and 2 get the light status background with green text; -1 gets
                        // the rounded background with white text.
                        if (cabinetStatus ==  CABINET_STATUS_NOTIFICATION || cabinetStatus ==  CABINET_STATUS_DELIVERED){
                            background = holder.resources.getDrawable(
                                R.drawable.cabinet_status_bg_alpha_10,
                                null
                            )
                            setTextColor(Color.parseColor("#14B847"))
                        } else{
                            background = holder.resources.getDrawable(
                                R.drawable.rounded_bg_cabinet,
                                null
                            )
                            setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                }.also { holder.statusText.text = OrderTrackingStatus.findByKey(singleOrder.status)?.textResource?.let {
                    holder.resources.getString(
                        it, )
                } ?: ""}

                val items = singleOrder.items
                val size = items.size

                val items_amount_text = holder.itemsAmountText
                // The badge appears only above three items and shows the count minus two, so 5
                // items give "+3"; with 3 or fewer it is hidden and cleared.
                if (size > MAX_IMAGES_TO_SHOW) {
                    val amountValue = size - 2
                    items_amount_text.visibility = View.VISIBLE
                    items_amount_text.text = "+$amountValue"
                } else{
                    items_amount_text.visibility = View.GONE
                    items_amount_text.text = ""
                }

                // Holders are recycled, so this reset clears the previous order's thumbnails; the
                // loop below treats INVISIBLE as marking a free slot.
                holder.images.forEach { imageView ->
                    //set the default visibility state
                    imageView.visibility = View.INVISIBLE
                }
                // Only the first three items find a free view; later items pass through the inner
                // loop without a match and load nothing. Since images holds image_3, image_2,
                // image_1, the first item lands in image_3.
                items.forEach { orderItem ->

                    val imageSrc = orderItem.photo?.photo?.thumbnail?.high

                    // each item takes the first image view that is still free
                    for (imageView in holder.images) {
                        if (imageView.visibility == View.INVISIBLE) {
                            imageView.visibility = View.VISIBLE
                            imageView.let { img ->
                                // the trace runs until the listener reports the load result
                                val trace = PerformanceTracer.newTrace("load_image")
                                // Copies each attribute pair that AnalyticsParams.attributesOf
                                // builds from "SCREEN" and this class's name onto the trace before
                                // it starts.
                                for ((key, value) in AnalyticsParams.attributesOf("SCREEN", CabinetOrdersAdapter::class.java.name)) {
                                    trace.putAttribute(key, value)
                                }
                                trace.start()
                                Glide.with(img).load(imageSrc).H_2(
                                    h_2().B(
                                        RoundedCorners(
                                            CoreUtils.dpToPx(context, 5)
                                        )
                                    )
                                )
                                    .M(OrderImageTraceListener(trace)).into(img)
                            }
                            // Stopping after one view makes each item fill exactly one slot.
                            break

                        }
                    }
                }
            }

            // Set in every state, including the empty and loading ones, with this row's position
            // and code 0.
            holderLayout.setOnClickListener(app.cards.ActionClickListener(position, 0, this))
        }

    override fun getItemCount(): Int {
        // A null list still yields one row, so the empty or loading state has somewhere to show.
        return if (orders != null) orders!!.size else 1
    }

    inner class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val context: Context = view.context
        val progressBar: ProgressBar = view.findViewById(R.id.cabinet_progress_bar)
        val holderLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout_holder)
        val ordersItem: RelativeLayout = view.findViewById(R.id.orders_item)
        val orderNumber: TextView = view.findViewById(R.id.order)
        val statusText: TextView = view.findViewById(R.id.stat)
        /**
         * Filled in init in the order image_3, image_2, image_1, which is the order thumbnails are
         * assigned in.
         */
        val images: MutableList<ImageView> = ArrayList()
        val itemsAmountText: TextView = view.findViewById(R.id.items_amount_text)
        val startLayout: ConstraintLayout = view.findViewById(R.id.start)

        init {
            images.apply {
                itemsAmountText.visibility = View.GONE
                add(0, view.findViewById(R.id.image_3))
                add(1, view.findViewById(R.id.image_2))
                add(2, view.findViewById(R.id.image_1))
            }
        }
    }

    private companion object {
        /**
         * Matches the three image views each holder provides.
         */
        const val MAX_IMAGES_TO_SHOW = 3
        const val SCREEN_WIDTH_MULTIPLIER = 0.912
        const val ITEM_HEIGHT_DP = 88
        const val ITEM_BOTTOM_MARGIN_DP = 16
        const val CABINET_STATUS_NOTIFICATION = 1
        const val CABINET_STATUS_DELIVERED = 2
    }
}
