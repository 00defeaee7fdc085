/*
 * Pins an item to the parent's end edge and centers it vertically on the referenced item by
 * linking its top and bottom to that item's edges.
 */
package app.contact

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ThirdItemConstraints(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            end.linkTo(parent.end)
            top.linkTo(ref.top)
            bottom.linkTo(ref.bottom)
        }
    }
}
