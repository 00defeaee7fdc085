/*
 * Draws a thin line under RecyclerView rows, inset from the left, and reserves no extra spacing
 * around items. onDraw walks the parent's attached children in order. It draws a line between each
 * adjacent pair unless either row of the pair carries the spacer tag.
 */
package app.settings

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.withTranslation
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    @ColorInt color: Int,
    private val leftInset: Float,
) : RecyclerView.ItemDecoration() {

    /**
     * All three are fixed at zero, so lines reach each row's right edge, getItemOffsets reserves
     * no space and the draw translation has no effect.
     */
    private val rightInset: Float = 0f
    private val horizontalPadding = 0
    private val verticalPadding = 0
    private val paint = Paint().apply {
        this.color = color
        flags = Paint.ANTI_ALIAS_FLAG
        strokeWidth = 3f
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Divider under each child that has a following child, skipping spacer rows
        parent.children.forEachIndexed { i, view ->
            val nextView = parent.children.elementAtOrNull(i + 1) ?: return
            if (view.tag == "NotificationSettingsSpaceDelegate" || nextView.tag == "NotificationSettingsSpaceDelegate") {
                return@forEachIndexed
            }
            canvas.withTranslation(0f, verticalPadding.toFloat()) {
                canvas.drawLine(
                    view.left + leftInset,
                    view.bottom.toFloat(),
                    view.right - rightInset,
                    view.bottom.toFloat(),
                    paint
                )
            }
        }
    }

}
