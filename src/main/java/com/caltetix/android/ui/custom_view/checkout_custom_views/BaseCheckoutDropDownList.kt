/*
 * Checkout dropdown field whose hint moves between a large placeholder position and a smaller
 * label above the entered text. The hint text comes from the first styleable attribute at
 * construction. setText chooses the hint position from the new text. setError either paints the
 * hint, arrow and divider red, changes the divider height and shows the message, or restores the
 * normal colors and re-syncs the hint with the current field contents. The text property reads the
 * field back as a String.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import app.util2.CoreUtils.dpToPx

import styleable.CheckoutDropdownStyleable

import app.viewutil.applyMargins

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.caltetix.android.databinding.CheckoutDropdownListBinding

import uz.uzum.app.R

class BaseCheckoutDropDownList(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view.
     */
    val binding =
        CheckoutDropdownListBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this,true)
    private val arrow = binding.chevron
    private val hint = binding.hint
    private val divider = binding.divider
    private val errorTV = binding.error
    /**
     * Read on every access, so it always reflects the field's current contents.
     */
    private val chosenTextContent: Editable?
        get() = binding.chosenContent.text

    init {
        // Index 0 of the styleable array holds the hint text. The TypedArray must be recycled once
        // reading is done.
        val a = context.obtainStyledAttributes(attrs, CheckoutDropdownStyleable.attrs, 0, 0)
        if (a.hasValue(0)) {
            hint.text = a.getString(0)
        }
        a.recycle()
        // Starts in the empty-field position: a 19 dp top margin and 14 sp text.
        hint.applyMargins(dpToPx(context, 16), dpToPx(context, 19), 12)
        hint.textSize = 14f
    }

    /**
     * Устанавливаем текст в поле ввода.
     * */
    private fun setTextIntoEdit(text: String?) {
        binding.chosenContent.setText(text)
    }

    /**
     * Получаем текст из поле ввода.
     * */
    val text: String
        get() {
            // A null Editable yields an empty string.
            val editable = chosenTextContent
            if (editable != null) {
                return editable.toString()
            }
            return ""
        }

    fun setError(error: String?){
        // Null and empty messages both take the clear-error branch.
        if (!error.isNullOrEmpty()){

            errorTV.text = error
            errorTV.visibility = VISIBLE

            val newColor = ResourcesCompat.getColor(context.resources, R.color.base_red, null)
            divider.apply {
                setBackgroundColor(newColor)
            }

            hint.setTextColor(ResourcesCompat.getColor(context.resources, R.color.base_red, null))
            arrow.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.base_red, null))

            val params: ViewGroup.LayoutParams = divider.layoutParams
            // The error state uses a separate separator-height dimension, and the normal branch
            // switches back to the other one.
            params.height = context.resources.getDimension(R.dimen.checkout_city_dropdown_separator_height_).toInt()
            divider.setLayoutParams(params)

        } else {
            errorTV.text = ""

                val emptyEditField = chosenTextContent == null || chosenTextContent?.isEmpty() == true

                // The hint is moved only when its top padding is on the wrong side of the target.
                // An empty field with less than 19 dp goes to the large form. A filled field with
                // more than 11 dp goes to the small form, with an 11 dp margin and 12 sp text.
                if (emptyEditField && hint.paddingTop < dpToPx(context, 19)) {
                    hint.applyMargins(dpToPx(context, 16), dpToPx(context, 19), 12)
                    hint.textSize = 14f
                    // проверяет, что поле ввода заполнено, а между подсказкой и полем ввода достаточно большое расстояние
                } else if (chosenTextContent != null && chosenTextContent?.isNotEmpty() == true && hint.paddingTop > dpToPx(context, 11)) {
                    hint.applyMargins(dpToPx(context, 16), dpToPx(context, 11), 12)
                    hint.textSize = 12f
                }
            errorTV.visibility = GONE
            val newColor = ResourcesCompat.getColor(context.resources, R.color.checkout_inputs_separator, null)
            divider.setBackgroundColor(newColor)
            hint.setTextColor(ResourcesCompat.getColor(context.resources, R.color.gray_dk8, null))
            val drawable = ResourcesCompat.getColor(context.resources, R.color.black, null)
            arrow.setColorFilter(drawable)
            val params: ViewGroup.LayoutParams = divider.layoutParams
            params.height = context.resources.getDimension(R.dimen.checkout_city_dropdown_separator_height).toInt()
            divider.setLayoutParams(params)
        }
    }

    override fun setOnTouchListener(onTouchListener: View.OnTouchListener?){
        // The same listener is set on both the field and the root view, so a touch on either
        // reaches the caller.
        binding.chosenContent.setOnTouchListener(onTouchListener)
        binding.rootView.setOnTouchListener(onTouchListener)
    }

    fun setText(text: String?){
        // Null or empty text puts the hint at 19 dp and 14 sp, and any other text moves it to 11
        // dp and 12 sp. This happens before the text is written.
        val editTextIsEmpty: Boolean = text.isNullOrEmpty()
        if (editTextIsEmpty) {
            hint.applyMargins(dpToPx(context, 16), dpToPx(context, 19), 12)
            hint.textSize = 14f
        } else {
            hint.applyMargins(dpToPx(context, 16), dpToPx(context, 11), 12)
            hint.textSize = 12f
        }
        setTextIntoEdit(text)
    }

}
