/*
 * Builds a checkout text field on top of AnimatedHintLayout. The init block inflates the binding
 * into this layout, reads android:hint and android:inputType from the XML attributes, and attaches
 * focus and text-change helpers that receive this view. Callers then fill the field through
 * setText or setTextIfCurrentIsNullOrEmpty, which both refresh the inherited hint state. setError
 * switches the hint, separator and error label between normal and error styling.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.ui.checkout2.AnimatedHintLayout
import app.ui.checkout2.CheckoutEditTextWatcher
import app.ui.checkout2.EditTextFocusListener
import com.google.android.material.textfield.TextInputEditText
import com.caltetix.android.databinding.CheckoutEditTextBinding
import uz.uzum.app.R

class CheckoutEditText(
        context: Context,
        attrs: AttributeSet?,
) : AnimatedHintLayout(context, attrs, 0) {
    val binding: CheckoutEditTextBinding
    /**
     * Set only through the setters below; this class stores both listeners but never invokes them
     * itself.
     */
    var focusActivatedListener: (() -> Unit)? = null
        private set
    var focusLostListener: (() -> Unit)? = null
        private set

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CheckoutEditTextBinding.inflate(inflater, this, true)

        // A literal hint is used as written, and a resource reference is resolved in the when
        // below.
        var hint = attrs?.getAttributeValue(ANDROID_NS, "hint")

        val inputTypeProperty = attrs?.getAttributeIntValue(ANDROID_NS, "inputType", -1)

        when {
            hint == null || hint.isEmpty() -> {}
            // Resource reference: "@" followed by the numeric resource id
            hint.startsWith("@") -> {
                // Drops the leading "@" and parses the rest, so "@123" becomes 123 for getString;
                // a non-numeric reference leaves the hint empty.
                val resource = attrs?.getAttributeValue(ANDROID_NS, "hint")?.subSequence(1, hint.length)?.toString()?.toIntOrNull()

                hint = if (resource != null) context.resources.getString(resource) else ""
            }
        }
        // -1 is the default when the attribute is absent, so only an inputType declared in XML,
        // including 0, overrides the inflated EditText's own.
        inputTypeProperty?.let {
            if (inputTypeProperty > -1) binding.editText.inputType = inputTypeProperty
        }
        binding.hint.text = hint
        binding.editText.onFocusChangeListener = EditTextFocusListener(this)
        binding.editText.addTextChangedListener(CheckoutEditTextWatcher(this, context))
    }

    fun setText(text: String?) {
        binding.editText.setText(text)
        // The text is set from code, so the inherited hint state is refreshed here using the
        // current focus.
        updateHint(binding.editText.hasFocus(), binding.editText, binding.hint, binding.error)
    }

    /**
     * Text the user already entered is left untouched; only a null or empty field is filled.
     */
    fun setTextIfCurrentIsNullOrEmpty(text: String?) {
        if (binding.editText.text.isNullOrEmpty()) {
            setText(text)
        }
    }

    val editText
        get() = binding.editText as TextInputEditText

    val text
        get() = binding.editText.text?.toString()

    fun setError(error: String?) {
        // Null or empty clears the error: default hint color, a fixed ARGB separator color, the
        // normal separator height and a hidden error label.
        if (error == null || error.isEmpty()) {
            binding.hint.setTextColor(ResourcesCompat.getColor(context.resources, R.color.gray_dk8, null))
            binding.separator.setBackgroundColor(Color.parseColor("#33141415"))
            binding.separator.layoutParams = binding.separator.layoutParams.apply {
                this.height = context.resources.getDimension(R.dimen.checkout_city_dropdown_separator_height).toInt()
            }
            binding.error.text = ""
            binding.error.visibility = View.GONE
        } else {
            // With no text, the hint is first moved by the inherited animateHint before the error
            // label appears.
            if (binding.editText.text.isNullOrEmpty()) {
                animateHint(binding.hint, binding.error)
            }
            binding.hint.setTextColor(ResourcesCompat.getColor(context.resources, R.color.redStatusbarColor, null))
            binding.separator.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.redStatusbarColor, null))
            binding.separator.layoutParams = binding.separator.layoutParams.apply {
                this.height = context.resources.getDimension(R.dimen.checkout_city_dropdown_separator_height_).toInt()
            }
            binding.error.visibility = View.VISIBLE
            binding.error.text = error
        }
    }

    fun setOnFocusActivatedListener(onClickActions: () -> Unit) {
        focusActivatedListener = onClickActions
    }

    fun setOnFocusLostListener(onClickActions: () -> Unit) {
        focusLostListener = onClickActions
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
