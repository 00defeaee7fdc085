/*
 * Returns a DelegatingBooleanFlag over the scope's AgeConfirmationStore, typed as BooleanProvider
 * so DiModules can bind it under that interface; parameters are unused.
 */
package app.di7

import app.age.confirmation.AgeConfirmationStore
import app.analytics.buffer.KoinScope
import app.orders2.DefinitionParameters
import product.BooleanProvider
import app.state.bridge.DelegatingBooleanFlag

object RepositoryFactory: Function2<KoinScope, DefinitionParameters, BooleanProvider> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParameters,
    ) = DelegatingBooleanFlag(delegate = p1.get<AgeConfirmationStore>())
}
