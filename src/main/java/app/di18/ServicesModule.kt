/*
 * Groups four modules, so loading servicesModule loads the analytics, analytics API, feature and
 * app.di11 definitions together.
 */
package app.di18

import di.modules.AnalyticsModule
import analytics.di.AnalyticsApiModule
import app.feature.di.FeatureModuleHolder
import org.koin.dsl.module

val servicesModule = module {
    includes(
        AnalyticsModule.module,
        AnalyticsApiModule,
        FeatureModuleHolder.module,
        app.di11.module,
    )
}
