/*
 * Fills a RecyclerView with small product cards, inflating a compact or regular card layout
 * depending on the constructor flag. onCreateViewHolder inflates the layout, and the ViewHolder
 * looks up its child views once. onBindViewHolder then fills those views for each position with
 * badges, title, prices, the image and a click handler. Each image load is timed by a performance
 * trace that is started before the Glide request and passed to ImageLoadTraceStopListener. A card
 * click sends the bound item to the ProductCardView listener's showSimilarItem.
 */
package app.cards

import analytics.AnalyticsParams
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.badge.toBadgeView
import app.productcard2.ProductCardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.perf.metrics.Trace
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import offer.badge.OfferBadgeType
import performance.PerformanceTracer
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.ui.components.BadgeView
import uz.uzum.app.R

class SmallItemCardAdapter2(
    val listener: ProductCardView,
    items: ArrayList<ItemCardSmall>,
    private val compact: Boolean
) : RecyclerView.Adapter<SmallItemCardAdapter2.ViewHolder>() {

    /**
     * The adapter never changes this list, and positions from getItemCount and onBindViewHolder
     * index straight into it.
     */
    private val items: List<ItemCardSmall> = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // The tag is set on every bind so a recycled view never keeps its old parity: even
        // positions get "0" and odd ones "1", so position 3 gets "1".
        if (position % 2 == 0) {
            holder.itemView.tag = "0"
        } else {
            holder.itemView.tag = "1"
        }

        // A null badges list or null entries give no badges; only entries whose type string equals
        // the SIMPLE_BADGE enum name are kept, at most two, so three simple badges show just the
        // first two.
        holder.badges.badges = (item.badges?.filterNotNull() ?: emptyList()).filter { it.type == OfferBadgeType.SIMPLE_BADGE.name }.take(2).map { it.toBadgeView() }
        // Uses the same filtering as the line above but keeps at most one installment-title badge.
        holder.installmentBadges.badges = (item.badges?.filterNotNull() ?: emptyList()).filter { it.type == OfferBadgeType.UZUM_INSTALLMENT_TITLE_BADGE.name }.take(1).map { it.toBadgeView() }
        // The favorite button is hidden on every card this adapter binds.
        holder.favoriteButton.visibility = View.GONE
        holder.titleView.text = item.title

        val fullPrice = item.fullPrice
        // The crossed-out full price appears only when it is non-zero and above the sell price;
        // otherwise the view's text is cleared and its strike-through flag removed.
        if (fullPrice != 0.0 && fullPrice > item.sellPrice) {
            // For example, fullPrice 150000.0 with sellPrice 120000.0 formats as "150 000" inside
            // the price_with_currency string.
            holder.fullPriceView.text = holder.itemView.context.getString(
                R.string.price_with_currency, fullPrice.formatDefaultPrice()
            )
            holder.fullPriceView.paintFlags = holder.fullPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.fullPriceView.text = ""
            holder.fullPriceView.paintFlags = holder.fullPriceView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        val sellPrice = item.sellPrice
        holder.sellPriceView.text = holder.itemView.context.getString(
            R.string.price_with_currency, sellPrice.formatDefaultPrice()
        )

        holder.blurOverlay.visibility = View.GONE
        // Every attribute pair from AnalyticsParams is copied onto the trace before start, because
        // attributes are meant to be set before timing begins.
        val traceAttributes = AnalyticsParams.of("SCREEN", SmallItemCardAdapter2::class.java.name)
        val traceLoad: Trace = PerformanceTracer.createTrace("load_image")
        if (traceAttributes.isNotEmpty()) {
            for (attribute in traceAttributes) {
                traceLoad.putAttribute(attribute.first, attribute.second)
            }
        }
        traceLoad.start()

        // CenterCrop runs before RoundedCorners(8), so the corners are rounded on the already
        // cropped bitmap.
        Glide.with(holder.imageView)
            .load(item.image)
            .apply(
                RequestOptions()
                    .transform(
                        MultiTransformation(CenterCrop(), RoundedCorners(8))
                    )
            )
            .listener(ImageLoadTraceStopListener(traceLoad))
            .into(holder.imageView)

        holder.priceContainer.visibility = View.VISIBLE

        // The lambda captures this bind's item, so rebinding a recycled holder replaces the
        // handler with one for the new item.
        val clickListener = View.OnClickListener { listener.showSimilarItem(item) }

        holder.cardLayout.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // A compact adapter uses layout variant 1 and a regular one uses variant 0. The ViewHolder
        // takes a ConstraintLayout, so the returned rootView must be one.
        val itemView = if (compact) {
            ProductCardInflater.bindCardLayout(viewGroup, 1)
        } else {
            ProductCardInflater.bindCardLayout(viewGroup, 0)
        }.rootView

        return ViewHolder(itemView)
    }

    // Formats a price with spaces between thousands and a comma before decimals; null gives an empty string.
    private fun Double?.formatDefaultPrice(): String {
        if (this == null) {
            return ""
        }
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
        // For example, 1234567.891 gives "1 234 567,89" and 1500.0 gives "1 500", because the
        // optional decimal digits drop trailing zeros.
        return DecimalFormat("###,###.##", symbols).format(this)
    }

    /**
     * Each view is found once when the holder is created, and a missing id in either layout
     * variant would fail here.
     */
    inner class ViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {
        val badges: BadgeView = layout.findViewById(R.id.badges)
        val installmentBadges: BadgeView = layout.findViewById(R.id.installment_badge)
        val blurOverlay: LinearLayout = layout.findViewById(R.id.blur)
        val titleView: TextView = layout.findViewById(R.id.tvTitleNew)
        val fullPriceView: TextView = layout.findViewById(R.id.fullPriceBig)
        val sellPriceView: TextView = layout.findViewById(R.id.sellPriceBig)
        val priceContainer: LinearLayoutCompat = layout.findViewById(R.id.price_for_category_page)
        val favoriteButton: ImageButton = layout.findViewById(R.id.add_to_favorites_button)
        val cardLayout: ConstraintLayout = layout.findViewById(R.id.main_page_cardNew)
        val imageView: ImageView = layout.findViewById(R.id.itemImageNew)
    }
}
