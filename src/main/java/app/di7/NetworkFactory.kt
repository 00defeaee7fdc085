/*
 * Wraps the AgeConfirmationStore resolved from the scope in a DelegatingBooleanSetter, which
 * DiModules registers as BooleanCallback; the parameters go unused.
 */
package app.di7

import app.age.confirmation.AgeConfirmationStore
import app.analytics.buffer.KoinScope
import app.orders2.DefinitionParameters
import app.state.bridge.DelegatingBooleanSetter

object NetworkFactory: Function2<KoinScope, DefinitionParameters, DelegatingBooleanSetter> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParameters,
    ) = DelegatingBooleanSetter(delegate = p1.get<AgeConfirmationStore>())
}
