/*
 * A cart header that shows either a minimum-order notice or a free-delivery progress bar,
 * depending on three prices. Each assignment to one of the three price properties re-renders the
 * header through its observable delegate. Setting all three therefore renders three times, and the
 * earlier renders use prices that are not yet updated. The binding is inflated straight into this
 * view and holds both panels.
 */
package ru.mivevik.ui.cart.presentation.view

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.FrameLayout
import com.caltetix.android.databinding.CartHeaderPriceBinding
import util.layoutInflater
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.properties.Delegates
import uz.uzum.app.R

class HeaderProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var productsTotalPrice: Double by Delegates.observable(0.0) { _, _, _ -> updatePriceViews() }
    var minimalPickPointDeliveryPrice: Double by Delegates.observable(0.0) { _, _, _ -> updatePriceViews() }
    var minimalCourierDeliveryPrice: Double by Delegates.observable(0.0) { _, _, _ -> updatePriceViews() }

    val priceBinding = CartHeaderPriceBinding.inflate(context.layoutInflater, this, true)

    fun updatePriceViews() {
        // For example, a total of 30000 with a pick-point minimum of 50000 shows the notice: the
        // title reads 50000 and the text reads 20000 remaining. toInt drops any fraction.
        if (productsTotalPrice < minimalPickPointDeliveryPrice) {
            priceBinding.headerMinSum.root.visibility = VISIBLE
            priceBinding.headerProgress.root.visibility = GONE
            val delta = minimalPickPointDeliveryPrice
            priceBinding.headerMinSum.minSumTitle.text =
                context.getString(R.string.min_order_sum, delta.toInt())
            priceBinding.headerMinSum.minSumText.text =
                context.getString(
                    R.string.min_pick_point_order_sum,
                    (delta - productsTotalPrice).toInt(),
                )
        } else {
            priceBinding.headerProgress.root.visibility = VISIBLE
            priceBinding.headerMinSum.root.visibility = GONE
            // A minimum of zero or less leaves the bar's previous max in place.
            if (minimalCourierDeliveryPrice > 0) {
                priceBinding.headerProgress.progressBar.max = minimalCourierDeliveryPrice.toInt()
            }
            priceBinding.headerProgress.progressBar.progress = productsTotalPrice.toInt()

            val totalProductsPrice = productsTotalPrice
            // This local shadows the property for the branch below.
            val minimalCourierDeliveryPrice = minimalCourierDeliveryPrice

            priceBinding.headerProgress.firstTitle.apply {
                // A total at or above the courier minimum, including any total when the minimum is
                // zero, falls to the courier-delivery branch.
                if (totalProductsPrice < minimalCourierDeliveryPrice) {
                    priceBinding.headerProgress.secondTitle.text =
                        context.getString(R.string.free_delivery_text)
                    var text = context.getString(R.string.free_delivery_text_new_)
                    // The decimal separator is a space and the grouping separator is a comma. For
                    // example, 12345.5 remaining is formatted as "12,345 5", and the result fills
                    // the string's format placeholder.
                    text = text.format(DecimalFormat("###,###.##", DecimalFormatSymbols(Locale.ENGLISH).apply {
                        this.groupingSeparator = ','
                        decimalSeparator = ' '
                    }).format(minimalCourierDeliveryPrice - productsTotalPrice))
                    priceBinding.headerProgress.secondTitle.text = SpannableString(text)
                    text = context.getString(R.string.free_delivery_to_pvz_html)
                    // Html.fromHtml renders the markup in the string resource as styled text.
                    priceBinding.headerProgress.firstTitle.text = Html.fromHtml(text)
                } else {
                    priceBinding.headerProgress.secondTitle.text =
                        context.getString(R.string.courier_delivery)
                    val text = context.getString(R.string.free_delivery_to_door_html)
                    priceBinding.headerProgress.firstTitle.text = Html.fromHtml(text)
                }
            }
        }
    }

}
