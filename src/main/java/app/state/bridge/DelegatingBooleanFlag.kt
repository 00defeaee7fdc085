/*
 * Exposes the store's shouldShowConfirmation as a BooleanProvider, read again on each invoke.
 */
package app.state.bridge

import app.age.confirmation.AgeConfirmationStore
import product.BooleanProvider

class DelegatingBooleanFlag(
    private val delegate: AgeConfirmationStore,
) : BooleanProvider {
    override fun invoke(): Boolean = delegate.shouldShowConfirmation()
}
