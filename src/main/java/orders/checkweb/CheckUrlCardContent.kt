/*
 * Composable body of one order check card. It reads constraint references from the modifier
 * source, places an arrow icon with ConstrainCenteredLambda and puts the check's title and
 * creation date beside it. The icon's click runs an action built from the action slot and the
 * check.
 */
package orders.checkweb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.layout.AppHelpers
import app.ordercheck.OrderCheck

private class CheckUrlCardContent(
    private val modifierSource: w2.m_2,
    private val onCheckUrlClick: () -> Unit,
    private val actionSlot: (Any?) -> Unit,
    private val checkUrl: OrderCheck,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        modifierSource.d()
        val modifierConstraints = modifierSource.c()
        val constraintRef = modifierConstraints.a()
        val decorationRef = modifierConstraints.b()
        // Remembered by actionSlot and checkUrl, so the icon gets a new callback only when one of
        // them changes, not on every recomposition.
        val callbackMapping = remember(actionSlot, checkUrl) { CheckUrlAction(actionSlot, checkUrl) }
        AppHelpers.DrawArrowIcon(
            modifier = w2.m_2.a(Modifier, decorationRef, ConstrainCenteredLambda),
            onClick = callbackMapping,
        )
        val callbackAction = checkUrl.title
        val textModifier = androidx.compose.foundation.layout.f_2.f(Modifier, 12f)
        // Ties the text block to constraintRef, links one of its anchors to the icon's
        // decorationRef.b, and uses default margins elsewhere.
        val baselineAnchor = w2.m_2.a(textModifier, constraintRef) { arg: w2.f_2 ->
            val baselineRecord = arg.c
            val baselineAnchorRef = baselineRecord.b
            uh.a_2.k(arg.d, baselineAnchorRef, 0f, 6)
            val centerConstraint = decorationRef.b
            uh.a_2.k(arg.f, centerConstraint, 0f, 6)
            arg.b(w2.v_2(w2.r_2.b))
            at.d_2.a0(arg.e, baselineRecord.c, 0f, 6)
            at.d_2.a0(arg.g, baselineRecord.e, 0f, 6)
        }
        CheckDetails(
            callbackAction,
            checkUrl.creationDate,
            baselineAnchor,
        )
    }
}
