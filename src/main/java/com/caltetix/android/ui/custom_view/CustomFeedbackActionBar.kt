/*
 * Layout that inflates its own binding and offers a single call to set the title text. The binding
 * is internal, so code in the same module can reach its other child views directly.
 */
package com.caltetix.android.ui.custom_view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.caltetix.android.databinding.CustomFeedbackActionBarBinding

class CustomFeedbackActionBar(context: Context, attributeSet: AttributeSet?):
    ConstraintLayout(context, attributeSet, 0) {

    internal val binding by viewBinding(CustomFeedbackActionBarBinding::class.java, CreateMethod.INFLATE)


    fun setText(text : String){
        binding.title.text = text
    }
}
