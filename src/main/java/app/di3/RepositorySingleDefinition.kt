/*
 * Builds the ActivityStackTracker without using scope or parameters; AppModules registers it as a
 * Singleton, so that one result is reused.
 */
package app.di3

import app.analytics.buffer.KoinScope
import app.lifecycle.ActivityStackTracker
import gv.DefinitionParameters

object RepositorySingleDefinition : Function2<KoinScope, DefinitionParameters, ActivityStackTracker> {
    override fun invoke(
        koinScope: KoinScope,
        definitionParameters: DefinitionParameters
    ): ActivityStackTracker = ActivityStackTracker()
}
