/*
 * Supplies the content's constraints for ConstrainedLayout, choosing each anchor by whether the
 * matching resource id is non-null.
 */
package app.contact

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the content between the icons that are present, falling back to the parent's edges.
class IconConstraintsBlock(
    private val icon: Int?,
    private val second: Int?,
    private val first: Int?,
    private val iconRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference,
    private val firstRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            // For example, with icon null the start goes to parent.start; with an icon id it goes
            // to iconRef.end.
            start.linkTo(icon?.let { iconRef.end } ?: parent.start)
            end.linkTo(second?.let { secondRef.start } ?: parent.end)
            top.linkTo(first?.let { firstRef.bottom } ?: parent.top)
        }
    }
}
