/*
 * Centers an item horizontally on the referenced item by linking its start and end to that item's
 * edges, and pins it to the parent's top.
 */
package app.contact

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SecondItemConstraints(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1){
            start.linkTo(ref.start)
            end.linkTo(ref.end)
            top.linkTo(parent.top)
        }
    }
}
