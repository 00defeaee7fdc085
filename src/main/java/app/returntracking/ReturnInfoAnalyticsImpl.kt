/*
 * Implements the return information analytics with a tracker; adds no methods.
 */
package app.returntracking

import events.EventTarget

class ReturnInfoAnalyticsImpl(val tracker: EventTarget) : ReturnInfoAnalytics
