/*
 * Builds the age confirmation store backed by shared preferences, handing it the LoggerSource
 * resolved from the given scope; the definition parameters go unused.
 */
package app.di7

import app.age.confirmation.AgeConfirmationStore
import app.age.confirmation.SharedPreferencesAgeConfirmationStore
import app.analytics.buffer.KoinScope
import storage.LoggerSource
import app.orders2.DefinitionParameters

object ConfigFactory: Function2<KoinScope, DefinitionParameters, AgeConfirmationStore> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParameters,
    ) = SharedPreferencesAgeConfirmationStore(p1.get<LoggerSource>())
}
