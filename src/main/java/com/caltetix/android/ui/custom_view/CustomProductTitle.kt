/*
 * Product header that shows a title, an orders count, rating text and a rating value through an
 * inflated binding. The orders and rating-text setters also make their views visible on every
 * call, and nothing here hides those views again.
 */
package com.caltetix.android.ui.custom_view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.caltetix.android.databinding.CustomProductTitleBinding

class CustomProductTitle(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0){

    private val binding by viewBinding(CustomProductTitleBinding::class.java, CreateMethod.INFLATE)

    fun setProductTitle(title: String){
        binding.productTitle.text = title
    }

    fun setProductOrdersAmount(value: String){
        binding.productOrdersAmount.visibility = VISIBLE
        binding.productOrdersAmount.text = value
    }

    fun setProductRatingText(value: String){
        binding.productRatingText.visibility = VISIBLE
        binding.productRatingText.text = value
    }

    fun setProductRating(value: Float){
        // The value goes straight to the rating bar, which applies its own range and step.
        binding.productRating.rating = value

    }
}
