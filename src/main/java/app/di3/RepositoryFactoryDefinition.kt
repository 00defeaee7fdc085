/*
 * Builds the AppLifecycleTracker factory; it ignores scope and parameters and returns a new
 * tracker on each call.
 */
package app.di3

import app.analytics.buffer.KoinScope
import app.lifecycle.AppLifecycleTracker
import gv.DefinitionParameters

object RepositoryFactoryDefinition : Function2<KoinScope, DefinitionParameters, AppLifecycleTracker> {
    override fun invoke(
        koinScope: KoinScope,
        definitionParameters: DefinitionParameters
    ): AppLifecycleTracker = AppLifecycleTracker()
}
