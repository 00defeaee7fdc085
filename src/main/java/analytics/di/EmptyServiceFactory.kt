/*
 * Supplies ReportEventsMapper by returning that object itself, so neither the scope nor the
 * parameters are used.
 */
package analytics.di

import app.analytics.buffer.KoinScope
import app.analytics.params.DefinitionParameters
import app.analytics.report.ReportEventsMapper

object EmptyServiceFactory : (KoinScope, DefinitionParameters) -> ReportEventsMapper {
    override fun invoke(scope: KoinScope, it: DefinitionParameters): ReportEventsMapper = ReportEventsMapper
}
