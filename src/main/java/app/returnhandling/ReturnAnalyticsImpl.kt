/*
 * Implements the return's analytics with its arguments and tracker; adds no methods.
 */
package app.returnhandling

import app.returnargs.ReturnArgs
import app.returntracking.ReturnAnalytics
import events.EventTarget

class ReturnAnalyticsImpl(val returnArgs: ReturnArgs, val tracker: EventTarget) : ReturnAnalytics
