/*
 * Extensions that send one or several events through KEAnalytics.reportEvents.
 */
package com.telsatro.keanalytics.ext

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.Event

/**
 * Wraps this event in a one-item list.
 */
fun Event.report() {
    listOf(this).report()
}

fun List<Event>.report() {
    KEAnalytics.reportEvents(this)
}
