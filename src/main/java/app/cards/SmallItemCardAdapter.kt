/*
 * Binds a fixed list of small product cards into recycler rows, filling in the title, up to two
 * simple badges, one installment badge, a struck-through full price when it is above the sell
 * price, the sell price and the image. Each bind reads the age-confirmation flag from the shared
 * preferences. Adult-category cards then get an overlay over the image and an age-confirmation
 * click handler, while other cards get an item click dispatcher. Every image load is timed by a
 * "load_image" trace that starts before the Glide request and is handed to a listener. Tapping the
 * card builds a FavoriteItem and passes it to the constructor callback.
 */
package app.cards

import android.content.SharedPreferences
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.perf.metrics.Trace
import com.caltetix.android.data_classes.FavoriteItem
import offer.badge.OfferBadgeType
import app.badge.toBadgeView
import app.resources.ResourceStrings
import app.ui.listeners.AgeConfirmClickListener
import analytics.AnalyticsParams
import performance.PerformanceTracer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.ui.components.BadgeView
import uz.uzum.app.R
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The list is kept as given, and no method here changes it or signals changes, so the rows reflect
 * whatever it held when they were last bound.
 */
class SmallItemCardAdapter(
    val preferences: SharedPreferences,
    private val list: List<ItemCardSmall>,
    private val resourcesBinder: ResourceStrings,
    private val onFavoriteClick: (FavoriteItem) -> Unit
) :
    RecyclerView.Adapter<SmallItemCardAdapter.ItemViewHolder>() {

    /**
     * Looks up every child view once per holder, so a bind only assigns values. Each cast throws
     * if the layout lacks an id or uses a different view type.
     */
    inner class ItemViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {
        val outer: SmallItemCardAdapter get() = this@SmallItemCardAdapter
        val badges: BadgeView = itemView.findViewById<View>(R.id.badges) as BadgeView
        val installmentBadge = itemView.findViewById<View>(R.id.installment_badge) as BadgeView
        val blur = itemView.findViewById<View>(R.id.blur) as LinearLayout
        val titleView = itemView.findViewById<View>(R.id.tvTitleNew) as TextView
        val fullPriceView: TextView = itemView.findViewById<View>(R.id.fullPrice) as TextView
        val sellPriceView = itemView.findViewById<View>(R.id.sellPrice) as TextView
        val addToFavoritesButton = itemView.findViewById<View>(R.id.add_to_favorites_button) as ImageButton
        val removeFromFavoritesButton = itemView.findViewById<View>(R.id.remove_from_favorites_button) as ImageButton
        val cardLayout = itemView.findViewById<View>(R.id.main_page_cardNew) as ConstraintLayout
        val imageView = itemView.findViewById<View>(R.id.itemImageNew) as ImageView
    }

    /**
     * A null title becomes an empty string and a null isFavorite becomes true. Every other field
     * is copied from the card unchanged before the callback runs.
     */
    fun dispatchFavorite(itemCard: ItemCardSmall) {
        val favoriteItem = FavoriteItem(
            productId = itemCard.productId,
            title = itemCard.title?:"",
            sellPrice = itemCard.sellPrice,
            fullPrice = itemCard.fullPrice,
            compressedImage = itemCard.compressedImage,
            image = itemCard.image,
            rating = itemCard.rating,
            ordersQuantity = itemCard.ordersQuantity,
            isFavorite = itemCard.isFavorite?:true
        )
        onFavoriteClick.invoke(favoriteItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemCard = list[position]
        // A null badge list gives no badges, and null entries are dropped before any filtering.
        val badges = itemCard.badges.orEmpty().filterNotNull()
        // Badges are matched by comparing their type string with the enum constant's name. Only
        // the first two simple badges, in list order, are shown.
        holder.badges.badges =
            badges.filter { it.type == OfferBadgeType.SIMPLE_BADGE.name }.take(2).map { badge ->
                badge.toBadgeView()
            }

        // Only the first installment-title badge is shown. When there is none, an empty list is
        // assigned, which clears what a recycled holder showed before.
        holder.installmentBadge.badges =
            badges.filter { it.type == OfferBadgeType.UZUM_INSTALLMENT_TITLE_BADGE.name }.take(1).map { installmentBadge ->
                installmentBadge.toBadgeView()
            }

        // The remove button is shown and the add button hidden on every bind, whatever the card's
        // isFavorite value is.
        holder.removeFromFavoritesButton.visibility = View.VISIBLE
        holder.addToFavoritesButton.visibility = View.GONE
        holder.titleView.text = itemCard.title
        val sellPrice = itemCard.sellPrice
        val fullPrice = itemCard.fullPrice

        // The full price appears only when it is nonzero and above the sell price. For example,
        // full 120000 with sell 99000 shows a struck-through "120 000", while a full price of 0 or
        // one equal to the sell price shows nothing.
        if (fullPrice != 0.0 && fullPrice > sellPrice) {
            // The English symbols get a comma as the decimal separator and a space for grouping.
            // With the "###,###.##" pattern, 1234567.5 formats as "1 234 567,5" and 99000.0 as "99
            // 000", with at most two fraction digits and no trailing zeros.
            val fullPriceSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            fullPriceSymbols.decimalSeparator = ','
            fullPriceSymbols.groupingSeparator = ' '
            holder.fullPriceView.text =
                resourcesBinder.getString(
                    R.string.price_with_currency,
                    DecimalFormat("###,###.##", fullPriceSymbols).format(fullPrice)
                )
            holder.fullPriceView.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        } else {
            // Holders are recycled, so the strike flag has to be cleared here. Otherwise a row
            // that last showed a discounted card would keep its strike-through.
            holder.fullPriceView.text = ""
            holder.fullPriceView.apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
        }

        // The sell price uses the same formatting and is shown for every card.
        val sellPriceSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        sellPriceSymbols.decimalSeparator = ','
        sellPriceSymbols.groupingSeparator = ' '
        holder.sellPriceView.text = resourcesBinder.getString(
            R.string.price_with_currency,
            DecimalFormat("###,###.##", sellPriceSymbols).format(sellPrice)
        )
        // The flag is read on each bind, so a change applies as rows rebind. A missing key counts
        // as false.
        val isAgeConfirmationRequired =
            preferences.getBoolean("show_age_confirmation", false)
        val imageView = holder.imageView
        val blur = holder.blur
        val imageUrl = itemCard.image
        // Both conditions must hold. An adult card is given the plain path when the flag is unset.
        if (itemCard.isAdultCategory && isAgeConfirmationRequired) {
            // Cover the image with the overlay sized to it
            blur.visibility = View.VISIBLE
            // Copies the image's current height. Before the view is first laid out, this is 0,
            // so the height is copied again once the image has been laid out.
            blur.layoutParams.height = imageView.height
            imageView.post {
                blur.layoutParams.height = imageView.height
                // Setting layoutParams alone does not remeasure the overlay, and requestLayout
                // makes the new height take effect.
                blur.requestLayout()
            }
            // The trace attributes are keyed under "SCREEN" with this adapter's class name, and
            // each pair is put on the trace before it starts.
            val fields =
                AnalyticsParams.attributesOf("SCREEN", this::class.java.name)
            val loadImageTrace: Trace = PerformanceTracer.createTrace(
                "load_image"
            )
            if (fields.isNotEmpty()) {
                fields.forEach { pair ->
                    loadImageTrace.putAttribute(pair.first, pair.second)
                }
            }
            // The trace starts just before the request and is stopped only by the listener, so it
            // spans the image load.
            loadImageTrace.start()
            // The image is center-cropped before the second transformation. Loading into the same
            // view replaces a request left from the holder's previous card.
            Glide.with(imageView)
                .load(imageUrl)
                .apply(
                    va.h_2().B(
                        MultiTransformation(
                            CenterCrop(),
                            eq.a_2(3)
                        )
                    )
                )
                .listener(
                    ImageTraceStopListenerAlt(loadImageTrace)
                )
                .into(imageView)
            // Image taps go to the age-confirmation listener, which receives the holder, this
            // adapter and the card.
            imageView.setOnClickListener(
                AgeConfirmClickListener(
                    holder,
                    this,
                    imageView,
                    itemCard,
                    1,
                )
            )
        } else {
            // A recycled holder may still show the overlay from an adult card, so it is hidden
            // here.
            blur.visibility = View.GONE
            imageView.setOnClickListener(
                ItemClickDispatcher(
                    holder,
                    2,
                    itemCard,
                )
            )
            // The trace setup matches the adult branch. Only the corner transformation and the
            // listener class differ.
            val fields =
                AnalyticsParams.attributesOf("SCREEN", this::class.java.name)
            val loadImageTrace: Trace = PerformanceTracer.createTrace(
                "load_image"
            )
            if (fields.isNotEmpty()) {
                fields.forEach { pair ->
                    loadImageTrace.putAttribute(pair.first, pair.second)
                }
            }
            loadImageTrace.start()
            Glide.with(imageView)
                .load(imageUrl)
                .apply(
                    va.h_2().B(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(8)
                        )
                    )
                )
                .listener(
                    ImageTraceStopListenerSecond(loadImageTrace)
                )
                .into(imageView)
        }
        // The card click is set on every bind, so it always dispatches the card that is currently
        // bound.
        holder.cardLayout.setOnClickListener { dispatchFavorite(itemCard) }
    }

    /**
     * The view type i is not used. Each holder wraps the root view returned by
     * ProductCardInflater.bindCardLayout with argument 0.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder {
        return ProductCardInflater.bindCardLayout(viewGroup, 0).rootView.let {
            ItemViewHolder(it)
        }
    }
}
