/*
 * Formats the display's pixel size as width:height, for example 1080:2400.
 */
package com.telsatro.keanalytics.ext

import android.content.Context

val Context.analyticsScreenResolution: String
    get() {
        val metrics = resources.displayMetrics
        return "${metrics.widthPixels}:${metrics.heightPixels}"
    }
