/*
 * Stacks a title, a description and a login button vertically in a custom ViewGroup. onMeasure and
 * onLayout walk the three children in the same order, each advancing a running offset by the
 * child's height plus its top and bottom margins, so the two passes must stay in step. The
 * layout-params overrides give children MarginLayoutParams, which both passes read for margins.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import com.caltetix.android.databinding.CustomCheckoutLoginLayoutBinding

internal class CustomCheckoutLoginLayout(
        context: Context,
        attrs: AttributeSet?,
) : ViewGroup(context, attrs, 0) {
    private val binding: CustomCheckoutLoginLayoutBinding

    override fun generateLayoutParams(layoutParams: LayoutParams): LayoutParams? {
        return MarginLayoutParams(layoutParams)
    }

    /**
     * Rejecting other types makes ViewGroup convert incoming params through generateLayoutParams,
     * so the margin casts find MarginLayoutParams.
     */
    override fun checkLayoutParams(layoutParams: LayoutParams?): Boolean {
        return layoutParams is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CustomCheckoutLoginLayoutBinding.inflate(inflater, this)
    }

    /**
     * Width is always the spec's size. Height is padding plus each child's height with margins,
     * limited by resolveSize: padding 16+16 and children of 40, 60 and 48 with 8+8 margins give
     * 32+56+76+64 = 228.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Height already used by padding and the children measured so far
        var currentOffset = paddingTop + paddingBottom

        // The growing offset is passed as heightUsed, so each later child is measured against the
        // space left.
        measureChildWithMargins(
                binding.loginTitle,
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                currentOffset
        )

        currentOffset += getHeightWithMargins(binding.loginTitle)

        measureChildWithMargins(
                binding.loginDescription,
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                currentOffset
        )

        currentOffset += getHeightWithMargins(binding.loginDescription)

        measureChildWithMargins(
                binding.loginButton,
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                currentOffset
        )

        currentOffset += getHeightWithMargins(binding.loginButton)
        setMeasuredDimension(selfWidth, View.resolveSize(currentOffset, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val startOffset = paddingStart
        var currentOffset: Int = paddingTop
        layoutChild(binding.loginTitle, startOffset, currentOffset, true)
        currentOffset += getHeightWithMargins(binding.loginTitle)

        layoutChild(binding.loginDescription, startOffset, currentOffset, true)
        currentOffset += getHeightWithMargins(binding.loginDescription)

        // inverseEnd is false, so the button keeps its measured width instead of stretching to the
        // end edge like the two texts.
        layoutChild(binding.loginButton, startOffset, currentOffset, false)
    }


    /**
     * Left is start padding plus start margin, and top is the offset plus the top margin; the
     * bottom margin only counts through getHeightWithMargins. With inverseEnd, right is
     * measuredWidth minus end margin and end padding (360 - 8 - 16 = 336); otherwise it is left
     * plus the measured width (16 + 8 + 120 = 144).
     */
    private fun layoutChild(view: TextView, startOffset: Int, topOffset: Int, inverseEnd: Boolean) {
        val layoutParams = view.layoutParams as? MarginLayoutParams
        var r = if (inverseEnd) {
            measuredWidth - (layoutParams?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0) - paddingEnd
        } else {
            startOffset +
                    (layoutParams?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
                    view.measuredWidth
        }

        var l = startOffset + (layoutParams?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0)
        var t = topOffset + (layoutParams?.topMargin ?: 0)
        var b = topOffset + (layoutParams?.topMargin ?: 0) + view.measuredHeight

        view.layout(l, t, r, b)
    }

    private fun getHeightWithMargins(view: TextView): Int {
        return view.measuredHeight +
                ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
    }

    /**
     * Each call replaces the button's click listener with one that runs the given action.
     */
    fun setLoginButtonAction(loginAction: () -> Unit) {
        binding.loginButton.setOnClickListener { loginAction() }
    }
}
