/*
 * Holds an event target and an insertion-ordered set of listeners.
 */
package cyreno

import events.EventTarget

class ReviewTracker(internal val tracker : EventTarget) {
    val listeners = LinkedHashSet<Any>()
}
