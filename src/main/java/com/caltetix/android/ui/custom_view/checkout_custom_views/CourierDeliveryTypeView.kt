/*
 * Shows one courier delivery option. The init block inflates the binding into this
 * ConstraintLayout, and callers set the radio button state and the date-and-price line directly.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.caltetix.android.databinding.CourierDeliveryTypeViewBinding
import uz.uzum.app.R

internal class CourierDeliveryTypeView(
        context: Context,
        attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Assigned in init, so it exists before any setter can be called.
     */
    val binding: CourierDeliveryTypeViewBinding

    fun setCourierDeliveryRadioButtonChecked(isChecked: Boolean) {
        binding.radioButton.isChecked = isChecked
    }

    /**
     * Colors only the first occurrence of the localized free string green. If that string is
     * "free", then for "Tomorrow, free" the span covers indices 10 to 14. Text that does not
     * contain it is shown unstyled.
     */
    fun setDeliveryTimeText(text: String) {
        val freeText = context.getString(R.string.free)
        binding.dateAndPrice.text = SpannableString(text).apply {
            if (text.contains(freeText)) {
                setSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(context, R.color.acidGreen)
                        ),
                        text.indexOf(freeText),
                        text.indexOf(freeText) + freeText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CourierDeliveryTypeViewBinding.inflate(inflater, this, true)
    }
}
