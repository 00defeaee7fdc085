/*
 * Returns a new VersionInterceptor on every call, taking nothing from the scope or the definition
 * parameters.
 */
package analytics.di

import app.analytics.buffer.KoinScope
import app.analytics.params.DefinitionParameters
import app.events.VersionInterceptor

object SimpleServiceFactory : (KoinScope, DefinitionParameters) -> VersionInterceptor {
    override fun invoke(scope: KoinScope, it: DefinitionParameters): VersionInterceptor {
        return VersionInterceptor()
    }
}
