/*
 * Wraps a snap fling behaviour so that the pager state can follow how far the snap still has to
 * travel.
 */
package app.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
class PagerFlingWrapper(
    private val originalFlingBehavior: SnapFlingBehavior,
    private val pagerState: PagerState
) : FlingBehavior {

    /**
     * Delegates the whole fling to the wrapped behaviour and returns its result unchanged; the
     * callback writes each remaining-offset update into the pager state as the update arrives.
     */
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        return with(originalFlingBehavior) {
            // Hands the snap distance that is still left on to the pager state
            performFling(initialVelocity) { remainingScrollOffset ->
                pagerState.snapRemainingScrollOffset = remainingScrollOffset
            }
        }
    }

}
