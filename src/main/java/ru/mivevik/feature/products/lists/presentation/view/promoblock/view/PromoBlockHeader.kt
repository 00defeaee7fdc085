/*
 * Header view of a promo block that inflates its layout into itself and lets the caller set the
 * title text and the click action of its info button. Each title setter shows the given title, or
 * a fixed resource string when the title is null.
 */
package ru.mivevik.feature.products.lists.presentation.view.promoblock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.mivevik.feature.products.lists.databinding.PromoBlockHeaderBinding
import uz.uzum.app.R

internal class PromoBlockHeader(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * attachToParent is true, so the inflated views become children of this layout as soon as it
     * is constructed.
     */
    private val binding = PromoBlockHeaderBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    internal fun setOnPromoInfoClickAction(onPromoInfoClicked: View.OnClickListener) {
        binding.qaButton.setOnClickListener(onPromoInfoClicked)
    }

    internal fun setSingleProductTitle(title: String?) {
        binding.title.text =
            title ?: context.resources.getString(R.string.promo_title_single_product)
    }

    internal fun setMultipleProductTitle(title: String?) {
        binding.title.text =
            title ?: context.resources.getString(R.string.promo_title_products_offer)
    }
}
