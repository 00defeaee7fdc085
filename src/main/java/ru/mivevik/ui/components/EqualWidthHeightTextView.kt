/*
 * A text view measured as a square whose side is the larger measured dimension, with its text
 * centered.
 */
package ru.mivevik.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class EqualWidthHeightTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val width = measuredWidth
    val height = measuredHeight

    // Runs after the normal measure; for example, 120x40 becomes 120x120, and a tie keeps the
    // height.
    if (width > height) {
      setMeasuredDimension(width, width)
    } else {
      setMeasuredDimension(height, height)
    }

    gravity = Gravity.CENTER
  }

}
