// Stand-in for the PhotoView library, which no registry here serves: an image view that can be switched
// between zoomable and fixed; while zoomable, a double tap toggles a 2x zoom around the tap.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var zoomable = true
    var scale = 1f
        private set
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            scale = if (scale > 1f) 1f else 2f
            pivotX = e.x
            pivotY = e.y
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
        if (!zoomable) { scale = 1f; scaleX = 1f; scaleY = 1f }
    }

    fun isZoomable() = zoomable

    override fun onTouchEvent(event: MotionEvent): Boolean =
        if (zoomable) detector.onTouchEvent(event) || super.onTouchEvent(event) else super.onTouchEvent(event)
}
