/*
 * Builds a DelegatingBooleanFlag around the AgeConfirmationStore resolved from the scope, so a
 * store binding must exist; the definition parameters are ignored.
 */
package app.di7

import app.age.confirmation.AgeConfirmationStore
import app.analytics.buffer.KoinScope
import app.orders2.DefinitionParameters
import app.state.bridge.DelegatingBooleanFlag

object LocalDataFactory: Function2<KoinScope, DefinitionParameters, DelegatingBooleanFlag> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParameters,
    ) = DelegatingBooleanFlag(delegate = p1.get<AgeConfirmationStore>())
}
