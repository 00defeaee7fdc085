/*
 * A nested-scroll connection used purely as a scroll listener: when it is attached to a scroll
 * chain, it fires a callback for every scroll delta and leaves all motion to the child.
 */
package app.shimmer2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/** Calls [onTick] on every pre-scroll pass; consumes neither scroll nor fling. */
class ShimmerClock(
    private val onTick: () -> Unit,
) : NestedScrollConnection {

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Returning zero leaves the whole velocity to the child's fling.
        return Velocity.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    /**
     * This runs before the child consumes the delta, so onTick fires even when the child then
     * cannot move.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        onTick()
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return Velocity.Zero
    }
}
