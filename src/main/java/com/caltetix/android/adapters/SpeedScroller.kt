/*
 * Smooth scroller tuned for very fast jumps: at 500 dpi each pixel takes 0.01 ms, so 1000 px pass
 * in 10 ms.
 */
package com.caltetix.android.adapters

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 5f / displayMetrics.densityDpi
    }

}
