/*
 * Draws one circle per item in a row, each circle in a cell two dots wide. Setting itemsCount
 * remeasures the view and redraws it, while setting currentItem only redraws it.
 */
package uz.uzum.feature.mainpage.categories.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The indicator under the main page's category row: a dot an item, the current one dark. */
class MainPageCategoriesIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * The cell unit in pixels is 6dp, for example 18 px at density 3.
     */
    private val dot = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var itemsCount: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var currentItem: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((itemsCount * 2 * dot).toInt(), widthMeasureSpec),
            resolveSize((2 * dot).toInt(), heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until itemsCount) {
            paint.color = if (i == currentItem) Color.DKGRAY else Color.LTGRAY
            // The centre of item i is at dot + 2·dot·i and the radius is dot/2. With dot 18, item
            // 1 sits at x 54 with radius 9, and the row is 36·itemsCount wide.
            canvas.drawCircle(dot + i * 2 * dot, dot, dot / 2, paint)
        }
    }
}
