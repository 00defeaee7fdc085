/*
 * Pins the element it constrains to the parent's end edge and centers it vertically by linking
 * both top and bottom to the parent.
 */
package app.cities

import androidx.constraintlayout.compose.ConstrainScope

object CheckIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainBlock: ConstrainScope) {
        with(constrainBlock) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
