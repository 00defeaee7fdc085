package text.style

import compose.state.ComposeState

/**
 * Holds a fixed value that cannot change after construction.
 */
class BooleanState(
    override val value: Boolean
) : ComposeState<Boolean>
