/*
 * A Compose State whose Boolean value is fixed when it is created.
 */
package text.style

import androidx.compose.runtime.State

class BooleanState(
    override val value: Boolean
) : State<Boolean>
