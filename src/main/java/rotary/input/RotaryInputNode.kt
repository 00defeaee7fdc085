/*
 * A modifier node that passes each rotary phase to a lambda that can be replaced. With no lambda
 * set, it returns false, so the event is not consumed. Otherwise the lambda's own result is
 * returned.
 */
package rotary.input

import androidx.compose.ui.Modifier

/**
 * A [Modifier.Node] that implements [RotaryInputHandler].
 */
class RotaryInputNode(
    var preRotaryHandler: ((RotaryScrollEvent) -> Boolean)?,
    var rotaryHandler: ((RotaryScrollEvent) -> Boolean)?
) : Modifier.Node(), RotaryInputHandler {
    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return preRotaryHandler?.invoke(event) ?: false
    }

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return rotaryHandler?.invoke(event) ?: false
    }
}
