/*
 * Binds a list of ItemCardSmall entries into product card rows of a RecyclerView and also serves
 * as the adapter of a BoughtWithBlock. submitList swaps in the whole list. onCreateViewHolder
 * builds each row through ProductCardInflater and wraps its binding in ItemCardViewHolder.
 * onBindViewHolder fills the title, prices, image and badges for one position. Each image load is
 * timed with a PerformanceTracer trace that ImageTraceStopListener stops when the load reports
 * back, and a card click goes through ItemClickDispatcher back to onItemClick.
 */
package app.cards

import analytics.AnalyticsParams
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.badge.toBadgeView
import app.glide.M
import offer.badge.OfferBadgeType
import com.bumptech.glide.Glide
import com.caltetix.android.databinding.NewItemCardBinding
import java.text.DecimalFormatSymbols
import java.util.Locale
import performance.PerformanceTracer
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.ui.cart.presentation.custom.BoughtWithBlock
import uz.uzum.app.R
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ItemCardAdapter(val onItemClick: Function1<ItemCardSmall, Unit>, val largeCards: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BoughtWithBlock.BoughtWithAdapter {

    /**
     * Rows read by getItemCount and onBindViewHolder; submitList replaces this list rather than
     * editing it.
     */
    var items: List<ItemCardSmall> = emptyList()

    override fun submitList(value: List<ItemCardSmall>) {
        this.items = value
        // Every row is rebound after a swap, since no diff between the old and new list is
        // computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only returns ItemCardViewHolder.
        val viewHolder = holder as ItemCardViewHolder
        val item = items[i]
        // The row tag is "0" for the first position and "1" for every other one.
        val isEven = if (i == 0) "0" else "1"
        viewHolder.itemView.tag = isEven
        viewHolder.favoriteButton.visibility = View.GONE
        viewHolder.titleView.text = item.title
        // A full price of exactly 0.0 counts as unset. For example, fullPrice 120000.0 with
        // sellPrice 99000.0 gives a struck-through full price, while fullPrice 0.0, or a full
        // price equal to the sell price, leaves that text empty.
        val isEmpty = item.fullPrice == 0.0
        val fullPrice = item.fullPrice
        val sellPrice = item.sellPrice
        // The crossed-out full price is shown only when it is set and higher than the sell price
        if (!isEmpty && fullPrice > sellPrice) {
            val boxedFullPrice: Double? = fullPrice
            val fullPriceText = if (boxedFullPrice == null) {
                ""
            } else {
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                // Both prices are formatted the same way, with English-locale symbols, the ',' and
                // ' ' characters and the pattern ###,###.##, then placed into the
                // price_with_currency string.
                androidx.activity.j_2.d(symbols, ',', ' ', "###,###.##", symbols).format(boxedFullPrice)
            }
            viewHolder.fullPriceView.text = viewHolder.itemView.context.getString(
                R.string.price_with_currency,
                fullPriceText
            )
            // The strike-through flag is OR-ed into the view's current paint flags, so other flags
            // already set are kept.
            viewHolder.fullPriceView.paintFlags = viewHolder.fullPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            viewHolder.fullPriceView.text = ""
        }
        val boxedSellPrice: Double? = sellPrice
        var sellPriceText = ""
        if (boxedSellPrice != null) {
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            sellPriceText = androidx.activity.j_2.d(symbols, ',', ' ', "###,###.##", symbols).format(boxedSellPrice)
        }
        viewHolder.sellPriceView.text = viewHolder.itemView.context.getString(
            R.string.price_with_currency,
            sellPriceText
        )
        viewHolder.blurLayout.visibility = View.GONE
        val binding = viewHolder.binding
        val imageView = binding.itemImage
        val attributes = AnalyticsParams.attributesOf("SCREEN", ItemCardAdapter::class.java.name)
        // A new trace is made for each bind and started before the Glide request, so it measures
        // from here until ImageTraceStopListener stops it on success or failure.
        val trace = PerformanceTracer.newTrace("load_image")
        if (attributes.isNotEmpty()) {
            for (pair in attributes) {
                trace.putAttribute(pair.first, pair.second)
            }
        }
        trace.start()
        val options = va.h_2()
        // Center crop runs first and rounded corners of 8 second, in the order given to
        // MultiTransformation.
        options.B(MultiTransformation(CenterCrop(), RoundedCorners(8)))
        Glide.with(imageView).load(item.image).apply(options).M(ImageTraceStopListener(trace)).into(imageView)
        // A null badge list and null entries are dropped before filtering.
        val badges = item.badges?.filterNotNull() ?: emptyList()
        // At most two simple badges and one installment badge are shown, taken in list order by
        // matching each badge's type string against the enum name.
        val simpleBadges = badges
            .filter { it.type == OfferBadgeType.SIMPLE_BADGE.name }
            .take(2)
            .map { it.toBadgeView() }
        binding.badges.badges = simpleBadges
        val installmentBadges = badges
            .filter { it.type == OfferBadgeType.UZUM_INSTALLMENT_TITLE_BADGE.name }
            .take(1)
            .map { it.toBadgeView() }
        binding.installmentBadge.badges = installmentBadges
        // Cards from this adapter show the category-page price block and hide the main-page one.
        viewHolder.categoryPriceLayout.visibility = View.VISIBLE
        viewHolder.mainPriceLayout.visibility = View.GONE
        // Kind 0 of ItemClickDispatcher casts the owner back to this adapter and passes the item
        // to onItemClick.
        viewHolder.mainCardLayout.setOnClickListener(ItemClickDispatcher(
            this,
            0,
            item
        ))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The layout argument follows largeCards: 2 when true, 1 otherwise; the viewType argument
        // is not consulted.
        val binding = ProductCardInflater.bindCardLayout(
            viewGroup,
            if (largeCards) 2 else 1
        )
        return ItemCardViewHolder(binding)
    }

    inner class ItemCardViewHolder(val binding: NewItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val blurLayout: LinearLayout = binding.blur
        val titleView: TextView = binding.titleNew
        val fullPriceView: TextView = binding.fullPriceBig
        val sellPriceView: TextView = binding.sellPriceBig
        val categoryPriceLayout: LinearLayoutCompat = binding.priceForCategoryPage
        val favoriteButton: ImageButton = binding.addToFavoritesButton
        val mainCardLayout: ConstraintLayout = binding.main
        val mainPriceLayout: LinearLayoutCompat = binding.priceForMainPage
    }
}
