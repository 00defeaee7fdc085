/*
 * Produces an AnalyticsWorkerFactory whose worker creator keeps the given scope, so workers are
 * later created through that same scope.
 */
package analytics.di

import app.analytics.buffer.KoinScope
import app.analytics.params.DefinitionParameters
import app.analytics.work.AnalyticsWorkerFactory

object ReportingServiceFactory : (KoinScope, DefinitionParameters) -> AnalyticsWorkerFactory {
    override fun invoke(scope: KoinScope, it: DefinitionParameters): AnalyticsWorkerFactory {
        return AnalyticsWorkerFactory(AnalyticsWorkerCreator(scope))
    }
}
