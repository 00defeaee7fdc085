/*
 * A horizontal product card built on ConstraintLayout that inflates its own layout into itself. It
 * exposes the add-to-cart button and the favorite icon to outside code. When it is built, it takes
 * the theme's selectable-item drawable as a touch-feedback foreground. It also fills any padding
 * side that is not positive with a shared dimension.
 */
package ru.mivevik.feature.products.lists.presentation.view.card.horizontaladdtocart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.color.moshi.DrawableState
import app.util2.CoreUtils

import ru.mivevik.api.model.Badge
import ru.mivevik.api.model.Product
import ru.mivevik.feature.products.lists.databinding.ItemHorizontalAddToCartBinding
import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton

import uz.uzum.app.R

class HorizontalWithAddToCartView(
    context: Context,
    attr: AttributeSet?
) : ConstraintLayout(context, attr, 0) {

    /**
     * Holds no value until it is assigned, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var product: Product
    private val binding: ItemHorizontalAddToCartBinding =
        ItemHorizontalAddToCartBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
        )
    /**
     * The same instance as binding.addToCartButton, so calling reset, showLoading and the other
     * state methods on it changes the button shown inside this card.
     */
    val addToCart: AddToCartButton = binding.addToCartButton
    val favoriteIcon: AppCompatImageView = binding.favorite

    init {
        val outValue = TypedValue()
        // With resolveRefs true, outValue.resourceId holds the drawable the theme gives for
        // selectableItemBackground, which becomes the pressed-state foreground.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        // Only sides that are zero or less take the default. For example, XML padding of 0, 8, 0,
        // 0 with a 12px dimension gives 12, 8, 12, 12.
        val padding = context.resources.getDimensionPixelSize(R.dimen.horizontal_product_padding)
        val start = if (paddingLeft > 0) paddingLeft else padding
        val top = if (paddingTop > 0) paddingTop else padding
        val end = if (paddingRight > 0) paddingRight else padding
        val bottom = if (paddingBottom > 0) paddingBottom else padding
        setPadding(start, top, end, bottom)
    }

    private fun setFavoritesIcon(resource: Int) {
        binding.favorite.apply {
            setImageResource(resource)
        }
    }

    private fun setupAddToCart(productId: Long) {
        addToCart.apply {
            reset()
            tag = productId
        }
    }

    private fun setupBadge(badge: Badge?) {
        val hasText = !badge?.text.isNullOrBlank()
        binding.promo.apply {
            if (badge != null && hasText && badge.type == "SIMPLE_BADGE") {
                visibility = VISIBLE
                this.text = badge.text
                if (badge.textColor?.startsWith("#") == true) {
                    setTextColor(Color.parseColor(badge.textColor))
                } else {
                    setTextColor(Color.parseColor("#ffffff"))
                }

                val color = Color.parseColor(badge.backgroundColor)
                val colors = IntArray(2)
                colors[0] = color
                colors[1] = color

                val radius = CoreUtils.dpToPx(this.context, 6)

                val drawable = StateListDrawable()
                drawable.setExitFadeDuration(150)


                val shape = GradientDrawable().apply {
                    cornerRadius = radius.toFloat()
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    this.colors = colors
                }
                drawable.addState(DrawableState.DEFAULT.state, shape)
                background = drawable
            } else {
                visibility = GONE
            }
        }
    }
}
