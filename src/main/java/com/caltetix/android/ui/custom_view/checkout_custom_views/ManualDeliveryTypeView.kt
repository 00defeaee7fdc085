/*
 * Shows a radio-button option for manual pickup, with an info line in which the localized word for
 * free is painted green. The layout is inflated into this ConstraintLayout when the view is
 * constructed.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.caltetix.android.databinding.ManualDeliveryTypeViewBinding
import uz.uzum.app.R

class ManualDeliveryTypeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    val binding = ManualDeliveryTypeViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    fun setManualDeliveryRadioButtonChecked(isChecked: Boolean) {
        // A disabled view ignores the call, so its button keeps whatever checked state it already
        // had.
        if (!isEnabled) return
        binding.manualPickupButton.isChecked = isChecked
    }

    fun setManualDeliveryTypeInfo(text: String) {
        val spannableString = SpannableString(text)
        val freeText = context.getString(R.string.free)
        // Only the first match is colored: for "Pickup: Free" with a free string of "Free", the
        // span covers indices 8 to 12. With no match, the text is shown uncolored.
        val indexOfFree = text.indexOf(freeText)
        if (indexOfFree != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.acidGreen, null)),
                indexOfFree,
                indexOfFree + freeText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        binding.manualPickupInfo.text = spannableString
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
