// Stand-in for the acquiring (card payment) SDK's page indicator, which no registry here serves: a row of
// dots with the current one highlighted. The short member names are the decompiled callers' names
// (e = reattach to the adapter's count, d = page scrolled with offset, b_2 = the pager attacher, told the settled page as a).
package ru.tinkoff.acquiring.sdk.ui.customview.scrollingindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ScrollingPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var dotCount = 0
        private set
    var currentPosition = 0
        private set
    private var offset = 0f

    fun setDotCount(count: Int) { dotCount = count; invalidate() }

    fun setCurrentPosition(position: Int) { currentPosition = position; offset = 0f; invalidate() }

    fun d(position: Int, offset: Float) { currentPosition = position; this.offset = offset; invalidate() }

    fun e() = invalidate()

    override fun onDraw(canvas: Canvas) {
        val radius = height / 4f
        for (i in 0 until dotCount) {
            paint.color = if (i == currentPosition) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(radius * 2 + i * radius * 4, height / 2f, radius, paint)
        }
    }

    interface b_2 {
        fun a(page: Int)
    }
}
