/*
 * Price and purchase panel built on an inflated binding, with one setter per child view for text,
 * visibility or activated state. The init block clears tint lists and sets horizontal padding on
 * two buttons once. Some setters take a Boolean and map it to VISIBLE or GONE. Others take a raw
 * View visibility constant, so callers can also pass INVISIBLE. The two getters report only
 * whether a button is exactly VISIBLE.
 */
package com.caltetix.android.ui.custom_view

import app.util2.CoreUtils.dpToPx

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.caltetix.android.databinding.CustomPriceButtonsLayoutBinding

class CustomPriceButtonLayouts(context: Context, attributeSet: AttributeSet?): ConstraintLayout(context, attributeSet, 0) {
    val binding by viewBinding(CustomPriceButtonsLayoutBinding::class.java, CreateMethod.INFLATE)

    init {
        binding.apply {
            // A null tint list stops a tint from being applied over the buttons' backgrounds.
            goToCartScreenButton.backgroundTintList = null
            buyNowButton.backgroundTintList = null
            // Buy-now gets 10 dp on each side and go-to-cart gets 8 dp. Vertical padding is set to
            // zero for both.
            buyNowButton.setPadding(dpToPx(context, 10), 0, dpToPx(context, 10), 0)
            goToCartScreenButton.setPadding(dpToPx(context, 8), 0, dpToPx(context, 8), 0)
        }
    }

    fun setProgressVisibility(isVisible: Boolean){
        binding.horizontalProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setProductTitleText(text: String){
        // The text goes into the productPrice view.
        binding.productPrice.text = text
    }

    fun setProductTitleVisibility(isVisible: Boolean) {
        binding.productPrice.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setPriceTitleText(text: String) {
        binding.priceTitle.text = text
    }

    fun setPriceTitleVisibility(isVisible: Boolean){
        binding.priceTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setAddToCartButtonText(text: String){
        binding.addToCartButton.text = text
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE exactly as passed.
     */
    fun setAddToCartButtonVisibility(visibility: Int){
        binding.addToCartButton.visibility = visibility
    }

    fun setBuyNowButtonVisibility(isVisible: Boolean) {
        binding.buyNowButton.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setPlusOneButtonEnabled(isEnabled: Boolean){
        // Sets the activated state rather than enabled, so the button still receives clicks either
        // way.
        binding.plusOneButton.isActivated = isEnabled
    }

    fun setPlusOneButtonVisibility(visibility: Int){
        binding.plusOneButton.visibility = visibility
    }

    fun setGoToCartScreenButtonVisibility(visibility: Int){
        binding.goToCartScreenButton.visibility = visibility
    }

    fun getToCartButtonVisibility() : Boolean{
        // Returns false for both INVISIBLE and GONE.
        return binding.goToCartScreenButton.visibility == VISIBLE
    }

    fun setGoToCartScreenCollapsedButtonVisibility(visibility: Int){
        binding.goToCartScreenCollapsedButton.visibility = visibility
    }

    fun getGoToCartScreenCollapsedButtonVisibility() : Boolean {
        return binding.goToCartScreenCollapsedButton.visibility == VISIBLE
    }


}
