/*
 * Koin module wiring Adjust tracking: singletons for the app initializer and device id, plus
 * factories that build a fresh object on each lookup.
 */
package app.di.providers

import analytics5.AnalyticsProvider
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import tracking.AppInitializer
import tracking.DeeplinkHandler
import tracking.DeviceIdProvider
import tracking.PushTokenService

val cashbackModule = module {

    // Built eagerly when Koin starts. The same instance also resolves as DeeplinkHandler.
    single<AppInitializer>(createdAtStart = true, definition = CashbackServiceDefinition) binds arrayOf(DeeplinkHandler::class)

    single<DeviceIdProvider>(definition = AdjustProviderDefinition)

    // Callers must request this RequestHandler with the named(AnalyticsProvider.Adjust) qualifier;
    // CashbackRepositoryDefinition takes its EventCodes from the unqualified factory below.
    factory(qualifier = named(AnalyticsProvider.Adjust), definition = CashbackRepositoryDefinition)
    factory(definition = PromoLoggerDefinition)
    factory<PushTokenService>(definition = ContextDefinition)
}
