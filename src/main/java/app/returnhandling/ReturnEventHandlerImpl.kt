/*
 * Implements the return event handler over the analytics; adds no methods.
 */
package app.returnhandling

import app.returntracking.ReturnAnalytics

class ReturnEventHandlerImpl(val analytics: ReturnAnalytics) : ReturnEventHandler
