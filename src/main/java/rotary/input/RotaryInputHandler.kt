package rotary.input

import app.core2.NodeContract

/**
 * Each callback returns whether this handler consumed the event.
 */
interface RotaryInputHandler : NodeContract {
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
