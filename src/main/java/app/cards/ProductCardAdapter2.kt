/*
 * Shows LookedData products as compact cards built by ProductCardInflater in layout 1, and reports
 * card taps with the product and its adapter position through onProductClick. Binding hides the
 * favorite button and blur overlay and formats prices with spaces between thousands and a comma
 * before decimals. A higher full price is struck through, the image is loaded with Glide, and two
 * badge rows are filled. The products list is read on each bind and click, and setting it triggers
 * no notify call here.
 */
package app.cards

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import offer.badge.OfferBadgeType
import com.bumptech.glide.Glide
import app.model2.LookedData
import app.badge.toBadgeView
import com.bumptech.glide.load.MultiTransformation
import ru.mivevik.ui.components.BadgeView
import uz.uzum.app.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ProductCardAdapter2() : RecyclerView.Adapter<ProductCardAdapter2.ProductViewHolder>() {
    var products: List<LookedData> = emptyList()
    var onProductClick: ((LookedData, Int) -> Unit)? = null


    override fun getItemCount(): Int {
        return products.size
    }



    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sellPriceView: TextView = itemView.requireViewById(R.id.sellPrice)
        val fullPriceView: TextView = itemView.requireViewById(R.id.fullPrice)
        val imageView: ImageView = itemView.requireViewById(R.id.itemImageNew)
        val titleView: TextView = itemView.requireViewById(R.id.tvTitleNew)
        val favoriteButton: ImageButton = itemView.requireViewById(R.id.add_to_favorites_button)
        val cardLayout: ConstraintLayout = itemView.requireViewById(R.id.main_page_cardNew)
        val blurView: LinearLayout = itemView.requireViewById(R.id.blur)
        val badgesView: BadgeView = itemView.requireViewById(R.id.badges)
        val installmentBadgeView: BadgeView = itemView.requireViewById(R.id.installment_badge)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardAdapter2.ProductViewHolder {
        // The parent's viewType is ignored. Every card uses layout 1, which hides the category
        // price and shows the old-price view.
        val binding = ProductCardInflater.bindCardLayout(parent, viewType = 1)
        val view = binding.rootView
        val holder = ProductViewHolder(view)
        // The position is read at click time rather than captured at creation, so it follows the
        // holder as it is rebound to other products.
        holder.cardLayout.setOnClickListener {
            // A position outside the list or a null onProductClick skips the call.
            val position = holder.bindingAdapterPosition
            products.getOrNull(position)?.let { onProductClick?.invoke(it, position) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ProductCardAdapter2.ProductViewHolder, position: Int) {
        val product = products[position]
        holder.favoriteButton.visibility = View.GONE // Hides the favorite button

        holder.titleView.text = product.title
        // 1 when the product has no full price
        var price = 0
        var priceForOldCost = 0.0
        var seller = ""
        if (product.fullPrice == 0.0)
            price = 1


        // The full price is shown only when it is nonzero and above the sell price. A full price
        // of 0 sets price to 1 and skips this branch.
        if (price == 0 && product.fullPrice > product.sellPrice){
            priceForOldCost=product.fullPrice
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = ' '
            // With these symbols, 1234567.5 formats as 1 234 567,5 and 120000.0 as 120 000, and at
            // most two decimals are kept.
            holder.fullPriceView.text =
                holder.itemView.context.getString(R.string.price_with_currency, DecimalFormat("###,###.##", symbols).format(priceForOldCost))
            holder.fullPriceView.paintFlags = holder.fullPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.fullPriceView.text = ""
        }
         // The sell price always gets the same formatting, even when it is 0.
         seller = product.sellPrice.let {
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = ' '
            return@let holder.itemView.context.getString(R.string.price_with_currency, DecimalFormat("###,###.##", symbols).format(it))
        }
        holder.sellPriceView.text =
            seller

        holder.blurView.visibility = View.GONE
        // CenterCrop runs before RoundedCorners, so the 8 px corners are cut on the already
        // cropped image.
        Glide.with(holder.itemView.context).load(product.image)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(8)))
            .into(holder.imageView)
        // Badge types are matched against enum names as strings. At most two simple badges and one
        // installment badge are shown.
        val badges = product.badges.filter {
            it.type == OfferBadgeType.SIMPLE_BADGE.name
        }.take(2).map { it.toBadgeView() }
        holder.badgesView.badges = badges

        val badgesInstallment = product.badges.filter {
            it.type== OfferBadgeType.UZUM_INSTALLMENT_TITLE_BADGE.name
        }.take(1).map { it.toBadgeView() }
        holder.installmentBadgeView.badges = badgesInstallment

    }
}
