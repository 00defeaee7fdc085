package orders.checkweb

import c2.c0_2
import w2.a0_2
import w2.x_2

/**
 * Holds the owner, so the semantics block needs no extra parameters.
 */
private class SemanticsLambda(
    private val semanticsOwner: x_2,
) : (c0_2) -> Unit {
    override fun invoke(semantics: c0_2) {
        a0_2.a(semantics, semanticsOwner)
    }
}
