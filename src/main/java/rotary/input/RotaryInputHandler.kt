/*
 * A Compose node that is offered rotary scroll events first in a pre phase and then in a main
 * phase.
 */
package rotary.input

import androidx.compose.ui.node.DelegatableNode

interface RotaryInputHandler : DelegatableNode {
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
