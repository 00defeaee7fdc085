/*
 * Semantics block that passes each receiver, with the stored semanticsOwner, to a0_2.a.
 */
package orders.checkweb

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import w2.a0_2
import w2.x_2

private class SemanticsLambda(
    private val semanticsOwner: x_2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        a0_2.a(semantics, semanticsOwner)
    }
}
