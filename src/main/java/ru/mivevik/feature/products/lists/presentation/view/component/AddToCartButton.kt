/*
 * A round add-to-cart control with four looks, each set by one method. Each method rewrites the
 * enabled flag, the icon and the background together, so the last call decides the whole look.
 * showLoading makes the progress indicator visible, and the other three hide it. Only reset leaves
 * the button enabled, while showLoading, showSuccess and showOutOfStock all disable it.
 */
package ru.mivevik.feature.products.lists.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import ru.mivevik.feature.products.lists.databinding.ViewAddToCartButtonBinding

import uz.uzum.app.R

class AddToCartButton(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr, 0) {
    /**
     * The two-argument inflate attaches the layout's views directly to this FrameLayout.
     */
    val binding: ViewAddToCartButtonBinding =
        ViewAddToCartButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shows a checkmark on a black circle, and the disabled state stops taps from reaching the
     * click listener.
     */
    fun showSuccess() {
        isEnabled = false
        binding.progress.visibility = View.GONE
        binding.cart.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icon_checkmark))
        binding.cart.background = ContextCompat.getDrawable(context, R.drawable.bg_add_to_cart_round_circle_black)
    }

    fun reset() {
        isEnabled = true
        binding.progress.visibility = View.GONE
        binding.cart.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_to_cart))
        binding.cart.background = ContextCompat.getDrawable(context, R.drawable.bg_add_to_cart_round_circle)
    }

    /**
     * Clears the icon so the progress indicator shows alone on the normal circle, instead of over
     * the previous state's icon.
     */
    fun showLoading() {
        isEnabled = false
        binding.cart.setImageDrawable(null)
        binding.progress.visibility = View.VISIBLE
        binding.cart.background = ContextCompat.getDrawable(context, R.drawable.bg_add_to_cart_round_circle)
    }

    /**
     * Keeps the normal cart icon but puts it on the out-of-stock circle and leaves the button
     * disabled.
     */
    fun showOutOfStock() {
        isEnabled = false
        binding.progress.visibility = View.GONE
        binding.cart.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_to_cart))
        binding.cart.background = ContextCompat.getDrawable(context, R.drawable.bg_add_to_cart_out_of_stock_round_circle)
    }
}
