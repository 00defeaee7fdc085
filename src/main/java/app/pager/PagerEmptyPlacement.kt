/*
 * A placement block that places nothing, kept as a single shared instance.
 */
package app.pager

import androidx.compose.ui.layout.Placeable

internal object PagerEmptyPlacement : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // empty for pager
    }
}
