/*
 * Applies each frame of a ValueAnimator to one of two targets chosen by kind: either the width of
 * a cart row's item container or the title text of a product card's price button. Nothing is
 * cached between frames, so every update builds new layout params or a new formatter.
 */
package app.cart.ui2

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.productcard2.ProductCardFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import uz.uzum.app.R

/**
 * kind 0 expects a CheckableCartItemView and Int values. Any other kind expects a ProductCardFragment
 * and Float values. A mismatched pair throws ClassCastException.
 */
class CartAnimationListener(private val kind: Int, private val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val target = target as CheckableCartItemView
                val width = animation.animatedValue as Int
                target.binding.itemContainer.apply {
                    // The new ConstraintLayout params carry only the width and a MATCH_PARENT
                    // height, so any constraints the container had are replaced on every frame.
                    layoutParams = ConstraintLayout.LayoutParams(
                        width,
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                    )
                }

            }
            else -> {
                val target = target as ProductCardFragment
                val price = animation.animatedValue as Float
                val priceButton = target.binding.customPriceButtonsLayout
                // Groups digits with spaces and uses a comma decimal with up to two digits, so
                // 12345.5 becomes "12 345,5".
                val formattedPrice = DecimalFormat("###,###.##", DecimalFormatSymbols(Locale.ENGLISH).apply {
                    groupingSeparator = ' '
                    decimalSeparator = ','
                }).format(price)
                priceButton.setProductTitleText(
                    target.getString(R.string.price_with_currency, formattedPrice)
                )

            }

        }
    }
}
