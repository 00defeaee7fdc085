/*
 * Text input layout whose init converts 3dp and 1dp to whole pixels and sets those widths with
 * colors on two Paint objects, one for the focused stroke and one for the normal stroke.
 */
package com.caltetix.android.utils.custom_views

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class MaterialTextInputLayout(context: Context, attr: AttributeSet?) : TextInputLayout(context, attr) {
    init {
        val focusedStrokePaint = Paint()
        val strokePaint = Paint()
        val scale = resources.displayMetrics.density
        // At density 3.0, 3 * 3 + 0.5 = 9.5 truncates to 9, and 1dp becomes 3.
        val focusedBoxStrokeSize = (3 * scale + 0.5f).toInt()
        val boxStrokeSize = (1 * scale + 0.5f).toInt()

        focusedStrokePaint.color = Color.parseColor("#7000FF")
        focusedStrokePaint.strokeWidth = focusedBoxStrokeSize.toFloat()
        strokePaint.color = Color.parseColor("#757575")
        strokePaint.strokeWidth = boxStrokeSize.toFloat()
    }
}
