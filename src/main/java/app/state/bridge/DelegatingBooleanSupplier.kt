/*
 * Exposes the store's age confirmation as a NullableBooleanProvider; the value may be null.
 */
package app.state.bridge

import app.age.confirmation.AgeConfirmationStore
import product.NullableBooleanProvider

class DelegatingBooleanSupplier(
    private val delegate: AgeConfirmationStore,
) : NullableBooleanProvider {
    override fun invoke(): Boolean? = delegate.getAgeConfirmed()
}
