/*
 * Holds an EventTarget as tracker and has no other state or behaviour.
 */
package app.analytics5

import events.EventTarget

class EventWrapper(val tracker: EventTarget) {
}
