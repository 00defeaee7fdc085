/*
 * Fills product card views from ItemCardSmall entries: title, sell price, an optional
 * struck-through full price, rating and order count, up to two simple badges, and a rounded,
 * center-cropped image. An adult-category item whose age has not been confirmed in shared
 * preferences gets a dark translucent overlay sized to the image and a card click that calls
 * showDialog; any other item calls openProduct. Every Glide request starts a performance trace
 * tagged with this class name and passes it to a listener whose callbacks stop it. The nested
 * callbacks forward an item to an ItemClickListener.
 */
package app.cards

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Paint
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.badge.toBadgeView
import androidx.core.content.ContextCompat.getDrawable
import app.shop.ui.ItemClickListener
import eq.a_2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import offer.badge.OfferBadgeType
import org.koin.core.context.GlobalContext
import performance.PerformanceTracer
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.ui.components.BadgeView
import storage.LoggerSource
import uz.uzum.app.R
import va.h_2
import w6.f2_2

open class ProductCardAdapter(
     listener : ItemClickListener,
     showDialog: (ItemCardSmall) -> Unit,
    val openProduct: (ItemCardSmall) -> Unit
) : f2_2<ItemCardSmall, ProductCardAdapter.ProductCardViewHolder>(ItemCardSmallDiffCallback()) {

     /**
      * Resolved once, on first access during a bind; a null preferences object is read as age not
      * confirmed.
      */
     val prefs: SharedPreferences? by lazy { GlobalContext.get().get<LoggerSource>().preferences }

    val showDialog: (ItemCardSmall) -> Unit = showDialog

    class ProductCardViewHolder(
        containerView: ConstraintLayout,
        val showDialog: (ItemCardSmall) -> Unit,
        val openProduct: (ItemCardSmall) -> Unit
    ) : RecyclerView.ViewHolder(containerView) {
        val title: TextView = containerView.findViewById(R.id.tvTitleNew)
        val fullPrice: TextView = containerView.findViewById(R.id.fullPriceBig)
        val sellPrice: TextView = containerView.findViewById(R.id.sellPriceBig)
        val favoriteButton: ImageButton = containerView.findViewById(R.id.add_to_favorites_button)
        val card: ConstraintLayout = containerView.findViewById(R.id.main_page_cardNew)
        val orderAmount: TextView = containerView.findViewById(R.id.order_amount)
        val rating: TextView = containerView.findViewById(R.id.rating)
        val starIcon: ImageView = containerView.findViewById(R.id.star_sign)
        val starWithOrderAmount: LinearLayout =
            containerView.findViewById(R.id.star_with_order_amount)
        val blur: LinearLayout = containerView.findViewById(R.id.blur)

        val itemImage: ImageView = containerView.findViewById(R.id.itemImageNew)
        val badges: BadgeView = containerView.findViewById(R.id.badges)
    }

    /**
     * Builds every holder from the same card layout, passing viewType 0 whatever type is
     * requested, and gives it both click actions.
     */
    final override fun s(
        parent: RecyclerView,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ProductCardInflater.bindCardLayout(
            parent = parent,
            viewType = 0
        )
        return ProductCardViewHolder(binding.rootView, showDialog, openProduct)
    }
    override fun q(holder: ProductCardViewHolder, position: Int) {
        // When D yields null for this position, the holder keeps whatever it showed before.
        val itemCard = D(position) ?: return
        val alt = position % 2
        // Even positions get tag "0" and odd ones "1"; position 5 gives "1".
        holder.itemView.tag = if (alt == 0) "0" else "1"

        // A null badge list counts as empty; null entries are dropped, types are matched by the
        // enum name, and only the first two matches are kept, so [other, SIMPLE, SIMPLE, SIMPLE]
        // shows two.
        holder.badges.badges = (itemCard.badges?.filterNotNull() ?: emptyList())
            .filter { it.type == OfferBadgeType.SIMPLE_BADGE.name }
            .take(2)
            .map { it.toBadgeView() }


        val starIcon = holder.starIcon
        val rating = holder.rating
        val orders = holder.orderAmount

            // With no orders the star, rating and order count are all hidden; with orders but a
            // rating of exactly 0.0 only the order count shows.
            if (itemCard.ordersQuantity > 0) {
                holder.starWithOrderAmount.visibility = View.VISIBLE
                if (itemCard.rating == 0.0) {
                    orders.visibility = View.VISIBLE
                    rating.visibility = View.GONE
                    orders.text =
                        formatOrdersCount(holder.itemView.resources,itemCard.ordersQuantity)
                    starIcon.visibility = View.GONE
                } else {
                    orders.visibility = View.VISIBLE
                    orders.text =
                        formatOrdersCount(holder.itemView.resources,itemCard.ordersQuantity)
                    rating.visibility = View.VISIBLE
                    // A rating of 4.8 is shown as "4.8 " with a trailing space.
                    rating.text = "${itemCard.rating} "
                    starIcon.visibility = View.VISIBLE
                }

            } else {
                starIcon.visibility = View.GONE
                orders.visibility = View.GONE
                rating.visibility = View.GONE
            }





        holder.title.text = itemCard.title
        val fullPrice = itemCard.fullPrice
        val isFullPriceZero = fullPrice == 0.0
        val price = holder.fullPrice



            // The full price is struck through only when it is nonzero and above the sell price;
            // otherwise it is INVISIBLE, so it still takes its layout space.
            if (!isFullPriceZero && (fullPrice > itemCard.sellPrice)) {
                price.visibility = View.VISIBLE
                // English symbols with a comma decimal and space grouping, under ###,###.##, turn
                // 1234567.5 into "1 234 567,5" and 12000.0 into "12 000".
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                symbols.decimalSeparator = ','
                symbols.groupingSeparator = ' '
                price.text = holder.itemView.context.getString(
                    R.string.price_with_currency,
                    DecimalFormat("###,###.##", symbols).format(fullPrice)
                )
                price.paintFlags =
                    price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                price.visibility = View.INVISIBLE
            }

        // The sell price is shown on every bind, formatted the same way as the full price.
        val sellSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        sellSymbols.decimalSeparator = ','
        sellSymbols.groupingSeparator = ' '
        holder.sellPrice.text = holder.itemView.context.getString(
            R.string.price_with_currency, DecimalFormat("###,###.##", sellSymbols).format(itemCard.sellPrice)
        )

            // A missing key or missing preferences both give false.
            val prefs = prefs?.getBoolean("age_confirmed", false) ?: false
            val blur = holder.blur
            val card = holder.card
            val href = holder.itemImage
            if (itemCard.isAdultCategory && !prefs) {
                val params = blur.layoutParams
                // Copies the image's layout width and height so the overlay covers exactly the
                // image area.
                params.height = href.layoutParams.height
                params.width = href.layoutParams.width
                blur.layoutParams = params
                blur.background = getDrawable(
                    holder.itemImage.context,
                    R.drawable.rounded_bg_black
                )
                blur.alpha = 0.3f
                blur.visibility = View.VISIBLE
                val itemImage = itemCard.image


                val trace = PerformanceTracer.create("load_image")

                val lyt = listOf(
                    "SCREEN" to ProductCardAdapter::class.java.name
                )
                if (lyt.isNotEmpty()) { lyt.forEach { trace.putAttribute(it.first, it.second) } }
                trace.start()

                // The adult image gets CenterCrop, then a_2(5), then RoundedCorners(6), applied in
                // that order by MultiTransformation.
                com.bumptech.glide.c_2.e(href)
                    .o(itemImage)
                    .H_2(
                        h_2()
                            .B(
                                MultiTransformation(
                                    CenterCrop(),
                                    a_2(5),
                                    RoundedCorners(6)
                                )
                            )
                    )
                    .M(TraceStopListener(trace))
                    .K(href)

                card.setOnClickListener {
                    holder.showDialog(itemCard)
                }
            } else {
                blur.background =
                    getDrawable(holder.itemImage.context, R.drawable.rounded_bg)
                // Resets the image's alpha to full; the overlay's own alpha is left as it was, and
                // the overlay is hidden below.
                href.alpha = 1.0f
                val itemImage = itemCard.image
                val itemImageCompressed = itemCard.compressedImage


                val tag = ProductCardAdapter::class.java.name
                val trace = PerformanceTracer.create("load_image")
                listOf("SCREEN" to tag).forEach { trace.putAttribute(it.first, it.second) }
                trace.start()
                // The main request is built from image; a second request built from
                // compressedImage, given the same CenterCrop and RoundedCorners(8) pair through
                // GlideOptionsInitializer, is passed to its S.
                val request = com.bumptech.glide.c_2.e(href).o(itemImage)
                request.S(
                    com.bumptech.glide.c_2.e(href)
                        .o(itemImageCompressed).H_2(h_2().also(GlideOptionsInitializer))
                )
                request.H_2(
                    h_2().B(
                        MultiTransformation(CenterCrop(), RoundedCorners(8))
                    )
                ).M(TraceStopListenerAlt(trace)).K(href)

                blur.visibility = View.GONE
                card.setOnClickListener {
                    holder.openProduct(itemCard)
                }
            }


        val btn = holder.favoriteButton
        // The favorite button is hidden on every bind, whichever branch ran.
        btn.visibility = View.GONE


    }









    /**
     * Forwards the item to listener.onItemClick; ProductCardAdapterWithClick passes this and
     * ItemCallbackSecond as showDialog and openProduct, so both card click paths reach the same
     * listener.
     */
    class ItemCallbackFirst(private val listener : ItemClickListener) : (ItemCardSmall) -> Unit {
        override fun invoke( smi: ItemCardSmall) {
            listener.onItemClick(smi)
        }
    }

    /**
     * Same forwarding as ItemCallbackFirst, to listener.onItemClick.
     */
    class ItemCallbackSecond(private val listener : ItemClickListener) : (ItemCardSmall) -> Unit {
        override fun invoke( smi: ItemCardSmall) {

            listener.onItemClick(smi)
        }
    }


    companion object

    {
        // Only the last two digits choose the plural; the placeholder takes the whole count, e.g. 1234
        // picks the form for 34 and reads "1234 orders".
        fun formatOrdersCount(resources: Resources, count: Int): String {
            // Callers here pass only positive counts, so the quantity is 0 to 99; counts such as
            // 100 or 2500 look up quantity 0.
            return resources.getQuantityString(R.plurals.orders_plural, (count % 100), count)
        }
    }
}
