// Stand-in for Google Analytics (play-services-analytics, not served): an outside analytics service, so its
// trackers keep their fields and the hits given to them, and send nothing anywhere.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {
    /** A tracker set up from the tracker configuration resource [configResId]. */
    fun newTracker(configResId: Int): Tracker = Tracker()

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics = instance
    }
}
