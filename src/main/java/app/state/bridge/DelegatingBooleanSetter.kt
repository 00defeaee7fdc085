/*
 * Passes a BooleanCallback result to the store: it records age confirmation, then dismisses the
 * confirmation dialog.
 */
package app.state.bridge

import app.age.confirmation.AgeConfirmationStore
import product.BooleanCallback

class DelegatingBooleanSetter(
    private val delegate: AgeConfirmationStore,
) : BooleanCallback {
    override fun onResult(value: Boolean) {
        delegate.setAgeConfirmed(value)
        delegate.dismissConfirmationDialog()
    }
}
