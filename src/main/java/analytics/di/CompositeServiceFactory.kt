/*
 * Builds an AnalyticsRemoteGatewayImpl from the given scope, taking its EventsApi, JsonMapper and
 * ReportEventsMapper from that scope; the definition parameters are not read.
 */
package analytics.di

import app.analytics.buffer.KoinScope
import app.analytics.params.DefinitionParameters
import app.analytics.report.AnalyticsRemoteGatewayImpl
import app.analytics.report.ReportEventsMapper
import app.events.EventsApi
import json.JsonMapper

object CompositeServiceFactory : (KoinScope, DefinitionParameters) -> AnalyticsRemoteGatewayImpl {
    override fun invoke(scope: KoinScope, it: DefinitionParameters): AnalyticsRemoteGatewayImpl {
        val eventsApi = scope.get<EventsApi>(null, EventsApi::class, null)
        // Arguments follow the gateway constructor's order: events API first, then JSON mapper,
        // then report-events mapper.
        return AnalyticsRemoteGatewayImpl(
            eventsApi,
            scope.get(null, JsonMapper::class, null),
            scope.get(null, ReportEventsMapper::class, null),
        )
    }
}
