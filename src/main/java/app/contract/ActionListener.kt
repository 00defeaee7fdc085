/*
 * Functional interface that passes an AnalyticsEvent builder to whatever implements onAction.
 */
package app.contract

import analytics5.AnalyticsEvent

fun interface ActionListener {
    fun onAction(builder: AnalyticsEvent.Builder)
}
