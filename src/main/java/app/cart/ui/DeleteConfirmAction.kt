/*
 * Click handler that runs onConfirm first, then launches SheetHideCoroutine in scope to call
 * sheetState.b.
 */
package app.cart.ui

import kotlinx.coroutines.CoroutineScope
import n0.r3_2

class DeleteConfirmAction(
    val onConfirm: Function0<Unit>,
    val scope: CoroutineScope,
    val sheetState: r3_2,
) : Function0<Unit> {

    override fun invoke() {
        onConfirm()
        at.d_2.Z(scope, null, null, SheetHideCoroutine(sheetState, null), 3)
    }
}
