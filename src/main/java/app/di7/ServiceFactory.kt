/*
 * Wraps the scope's AgeConfirmationStore in a DelegatingBooleanSupplier and exposes it as
 * NullableBooleanProvider for the module binding; the definition parameters are not read.
 */
package app.di7

import app.age.confirmation.AgeConfirmationStore
import app.analytics.buffer.KoinScope
import app.orders2.DefinitionParameters
import product.NullableBooleanProvider
import app.state.bridge.DelegatingBooleanSupplier

object ServiceFactory: Function2<KoinScope, DefinitionParameters, NullableBooleanProvider> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParameters,
    ) = DelegatingBooleanSupplier(delegate = p1.get<AgeConfirmationStore>())
}
