package app.contract

import analytics5.AnalyticsEvent

/**
 * Receives an AnalyticsEvent builder on selection; it is not a fun interface, so Kotlin cannot
 * convert a lambda into it.
 */
interface SelectionListener {
    fun onSelected(builder: AnalyticsEvent.Builder)
}
