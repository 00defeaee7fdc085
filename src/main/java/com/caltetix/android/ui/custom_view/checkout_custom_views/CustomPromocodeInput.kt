/*
 * Builds a promo-code text field from an inflated layout holding an edit text, a floating hint
 * label, a separator line and a message line below it. The constructor copies the android hint and
 * inputType attributes onto the inner views and hands focus and text changes to
 * PromocodeFocusListener and PromocodeTextWatcher, each given this view. setError and setInfo
 * switch the separator, hint and message line between a plain look, a red error look and a neutral
 * info look. When the field is empty, both first run animateHint before showing a message.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.animation.FieldAlphaAnimatorListener
import com.google.android.material.textfield.TextInputEditText
import com.caltetix.android.databinding.CustomPromocodeInputBinding
import app.ui.checkout2.PromoHintAnimatorListener
import app.ui.checkout2.PromocodeFocusListener
import app.ui.checkout2.PromocodeTextWatcher
import app.util2.CoreUtils
import uz.uzum.app.R

class CustomPromocodeInput(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * Inflated with this view as parent and attached at once, so the layout's views are already
     * children of this LinearLayout when init runs.
     */
    val binding = CustomPromocodeInputBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )
    /**
     * Reading this before setOnFocusActivatedListener has assigned it throws
     * UninitializedPropertyAccessException, so the callback must be set before anything invokes
     * it.
     */
    lateinit var onFocusActivated: () -> Unit

    init {
        // Raw attribute values are read by namespace because the view declares no styleable of its
        // own; both values are null when attrs is null.
        var hint = attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "hint")
        val inputType =
            attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", -1)

        // A hint given as a resource reference arrives as "@<id>"
        if (hint != null && hint.startsWith("@")) {
            // The digits after '@' are parsed as the resource id, so "@123" becomes
            // getString(123); a literal hint is used exactly as written.
            hint =
                context.resources.getString(attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "hint")!!.subSequence(1, hint.length).toString().toInt())
        }

        val editText = binding.editText
        // -1 is the fallback for a missing attribute, so the inner field keeps its own input type
        // unless the XML sets one.
        if (inputType != null && inputType > -1) {
            editText.inputType = inputType
        }

        binding.hintText.text = hint

        editText.onFocusChangeListener = PromocodeFocusListener(this)
        editText.addTextChangedListener(PromocodeTextWatcher(this, context))
    }

    fun animateHint() {
        // Two 150 ms animators run together through one AnimatorSet: a position value falling from
        // 19 dp to 11 dp in pixels, and a text size falling from 14 to 12. How each frame's value
        // is applied is left to the two update listeners, both given this view.
        val valueAnimator = ValueAnimator.ofFloat(CoreUtils.dpToPx(context, 19).toFloat(), CoreUtils.dpToPx(context,11).toFloat())
        val valueAnimatorText = ValueAnimator.ofFloat(14F, 12F)
        valueAnimator.duration = 150
        valueAnimatorText.duration = 150

        valueAnimatorText.addUpdateListener(FieldAlphaAnimatorListener(3, this, valueAnimatorText))
        valueAnimator.addUpdateListener(
            PromoHintAnimatorListener(valueAnimator, this)
        )

        AnimatorSet()
            .apply {
                play(valueAnimatorText).with(valueAnimator)
                start()
            }

    }

    fun getEditText(): TextInputEditText {
        return binding.editText
    }

    fun getText(): String? {
        // Null only when the editable itself is null; an empty field gives an empty string.
        return binding.editText.text?.toString()
    }

    fun setError(message: String?) {
        // A null or empty message restores the plain look: faint separator at normal height, gray
        // hint, and the message line cleared and made INVISIBLE so it keeps its space in the
        // layout.
        if (message.isNullOrEmpty()) {
            binding.separator.setBackgroundColor(Color.parseColor("#33141415"))
            binding.hintText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.gray_dk8, null))
            val params = binding.separator.layoutParams
            params.height = context.resources.getDimension(R.dimen.checkout_city_dropdown_separator_height).toInt()
            binding.separator.layoutParams = params

            binding.errorText.text = ""
            binding.errorText.visibility = View.INVISIBLE
            return
        }
        // Runs on every call that has a message while the field is empty, so repeated errors on an
        // empty field replay the animation.
        if (binding.editText.text.isNullOrEmpty()) {
            animateHint()
        }

        // The separator turns red only if no message was showing before this call; the message and
        // hint colors below are set every time.
        if (binding.errorText.text.isNullOrEmpty()) {
            binding.separator.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.redStatusbarColor, null))
        }

        binding.errorText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.redStatusbarColor, null))
        binding.hintText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.redStatusbarColor, null))

        val params = binding.separator.layoutParams
        // A shown message uses the second separator height dimen, the one ending in an underscore;
        // clearing goes back to the first one.
        params.height = context.resources.getDimension(R.dimen.checkout_city_dropdown_separator_height_).toInt()
        binding.separator.layoutParams = params

        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = message
    }

    fun setInfo(message: String?) {
        // Follows the same steps as setError, but a message keeps the faint separator and gray
        // hint and shows its text in the regular black text color instead of red.
        if (message.isNullOrEmpty()) {
            binding.separator.setBackgroundColor(Color.parseColor("#33141415"))
            binding.hintText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.gray_dk8, null))
            val params = binding.separator.layoutParams
            params.height = context.resources.getDimension(R.dimen.checkout_city_dropdown_separator_height).toInt()
            binding.separator.layoutParams = params

            binding.errorText.text = ""
            binding.errorText.visibility = View.INVISIBLE
            return
        }
        if (binding.editText.text.isNullOrEmpty()) {
            animateHint()
        }

        binding.separator.setBackgroundColor(Color.parseColor("#33141415"))
        binding.hintText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.gray_dk8, null))

        binding.errorText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorTextBlack, null))

        val params = binding.separator.layoutParams
        params.height = context.resources.getDimension(R.dimen.checkout_city_dropdown_separator_height_).toInt()
        binding.separator.layoutParams = params

        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = message
    }

    /**
     * Replaces any earlier callback, since only one is kept.
     */
    fun setOnFocusActivatedListener(onClickActions: () -> Unit) {
        onFocusActivated = onClickActions
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
