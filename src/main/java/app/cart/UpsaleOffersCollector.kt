/*
 * Renders each upsale offer emitted by the analytics view model into the cart's single upsale card
 * and logs an impression for it. For each offer it loads the image through Glide and times the
 * load with a performance trace, which ImageLoadTraceListener stops when loading ends. It then
 * fills in the title, the sale price and the struck-through full price, shows the card, and wires
 * the close, card and add-to-cart clicks. A later offer overwrites the same views and listeners.
 */
package app.cart

import android.graphics.Paint
import androidx.core.view.isVisible
import analytics.AnalyticsParams
import com.bumptech.glide.Glide
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductImpressionProperties
import com.telsatro.keanalytics.data_classes.ProductListType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import performance.PerformanceTracer
import app.cards.ItemClickDispatcher
import app.cards.ProductCardClickDispatcher
import app.promo.PromoClickHandler
import uz.uzum.app.R
import va.h_2

class UpsaleOffersCollector(private val fragment: CartFragment) {
    suspend fun subscribe() {
        fragment.analyticsViewModel.offersFlow.collect { offer ->
            val offerBinding = with(fragment) {
                binding.upsaleContainer.upsaleOffer
            }
            with(offerBinding.image) {
                val request = Glide.with(this)
                    .load(offer.imageUrl)
                    .H_2(h_2())
                    .M(ImageLoadTraceListener(PerformanceTracer.startTrace("load_image").apply {
                        AnalyticsParams
                            .createPairs("SCREEN", CartFragment::class.java.name)
                            .forEach { putAttribute(it.first, it.second) }
                        start()
                    }))
                request.into(this)

            }
            offerBinding.productTitle.text = offer.title
            offerBinding.price.text = fragment.getString(
                R.string.price_with_currency,
                offer.sellPrice.withSpace()
            )
            offerBinding.fullPrice.let { view ->
                view.text = fragment.getString(
                    R.string.price_with_currency,
                    offer.fullPrice.withSpace()
                )
                // Assignment replaces any existing paint flags with strike-through alone.
                view.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            offerBinding.root.isVisible = true
            offerBinding.close.setOnClickListener(
                ItemClickDispatcher(
                    fragment,
                    position = 11,
                    item = offerBinding
                )
            )
            offerBinding.root.setOnClickListener (
                ProductCardClickDispatcher(
                    position = 9,
                    context = fragment,
                    item = offer
                )
            )
            offerBinding.addToCart.setOnClickListener(
                PromoClickHandler(
                    position = 1,
                    controller = fragment,
                    item = offer,
                    offer = offerBinding
                )
            )
            // An impression is logged every time an offer is emitted, with no seen-check. The
            // price sent is fullPrice truncated by toInt(), so 1299.99 is reported as 1299.
            with(fragment.viewModel) {
                analyticsEvents.logAnalyticsEvent(
                    EventTypes.PRODUCT_IMPRESSION, ProductImpressionProperties(
                        cartPageType = PageType.CART.value,
                        parentId = offer.productId.toInt(),
                        productID = offer.productId.toInt(),
                        sectionList = ProductListType.CART_UPSALE.value,
                        isInWishlist = false,
                        position = 1,
                        skuId = offer.skuId.toInt(),
                        rating = offer.rating,
                        price = offer.fullPrice.toInt(),
                        sectionId = 0L,
                    )
                )
            }

        }
    }
}

// Formats a price with a space between thousands and a comma before the fraction; null gives "".
private fun Double?.withSpace(): String {
    // A null price yields an empty string instead of throwing.
    if (this == null) return ""
    // Explicit symbols keep the output the same whatever the device locale is.
    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = ' '
    // The pattern groups digits by threes and keeps at most two fraction digits, dropping trailing
    // zeros. For example, 1234567.5 becomes "1 234 567,5" and 1500.0 becomes "1 500".
    return DecimalFormat("###,###.##", symbols).format(this)
}
