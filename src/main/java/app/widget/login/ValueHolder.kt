package app.widget.login

import events.EventTarget

/** Holds the analytics target the streams page sends its login click events to. */
class ValueHolder(eventTarget: EventTarget) {
    val value: EventTarget = eventTarget
}
