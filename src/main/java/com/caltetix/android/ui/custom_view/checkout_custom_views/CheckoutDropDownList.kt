/*
 * Checkout dropdown variant that shows a city marker and places the hint in the small-label
 * position, indented 56 dp to leave room for the marker. Unlike BaseCheckoutDropDownList, it
 * neither moves the hint nor shows errors. It exposes the input field directly and forwards
 * touches to both the field and the root. Its outer margins are set in code at construction.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import app.util2.CoreUtils.dpToPx

import styleable.CheckoutDropdownStyleable

import app.viewutil.applyMargins

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText
import com.caltetix.android.databinding.CheckoutDropdownListBinding

class CheckoutDropDownList(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding =
        CheckoutDropdownListBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this,true)

    init {
        binding.cityPoint.visibility = VISIBLE
        val hint = binding.hint
        hint.applyMargins(dpToPx(context, 56), dpToPx(context, 11), 12)
        //Эти нужные поля нужно вынести в xml 56, 16 dp
        val rootLayout = binding.rootView
        val left = dpToPx(context, 16)
        val right = dpToPx(context, 16)
        // The cast requires margin-capable layout params. The margins are 16 dp on each side and
        // zero at top and bottom.
        val params = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, 0, right, 0)
        // requestLayout applies the changed margins.
        rootLayout.requestLayout()

        // Attribute index 0 supplies the hint text when it is present.
        val a = context.obtainStyledAttributes(attrs, CheckoutDropdownStyleable.attrs, 0, 0)
        if (a.hasValue(0)) {
            hint.text = a.getString(0)
        }
        a.recycle()
    }
    fun getTextInput(): TextInputEditText {
        return binding.chosenContent
    }

    override fun setOnTouchListener(onTouchListener: View.OnTouchListener?){
        binding.chosenContent.setOnTouchListener(onTouchListener)
        binding.rootView.setOnTouchListener(onTouchListener)
    }

    fun setText(text: String?){
        binding.chosenContent.setText(text)
    }

}
