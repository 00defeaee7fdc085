/*
 * Registers the app's startup work. Twelve definitions are bound to AppInitializer as well as to
 * their own type, so they can be resolved together as AppInitializer instances.
 * StartupEventCallback, ReferrerAnalyticsInitializer, AnalyticsInitializer, Attribution,
 * FirstLaunchCallback and the Clock are registered only under their own types, so they can be
 * injected into other definitions.
 */
package app.di18

import config.BackendType
import org.koin.core.qualifier.named
import analyticssetup.AnalyticsSetup
import app.analytics8.AnalyticsInitializer
import analyticsstartup.ReferrerAnalyticsInitializer
import analyticsstartup.StartupEventCallback
import app.analytics2.AppsFlyerInitializer
import eventclient.EventClientInitializer
import app.nordevex.NordeVexAppCallback
import startup.FirebaseAppCallback
import startup2.AppInitializer
import app.logging2.TimberInitializer
import mapkit.MapKitInitializer
import org.koin.dsl.bind
import org.koin.dsl.module
import app.analytics8.ReferrerSettings
import app.analytics8.Attribution
import app.launch.FirstLaunchCallback
import session2.SessionStarter
import app.startup.AppStartupCallback
import trackers.TrackersInitializer
import time.Clock

val repositoryModule = module {
    // Because this is a factory with a bind, each lookup builds a new instance, whether it is
    // requested as SessionStarter or as AppInitializer, so no state carries over between lookups.
    factory {
        SessionStarter(
            preferences = get(),
            cleaner = get(),
            sessionIdStore = get(),
        )
    }.bind<AppInitializer>()
    factory {
        AppStartupCallback(
            reporter = get(),
        )
    }.bind<AppInitializer>()
    factory {
        StartupEventCallback(
            eventTarget = get(),
            profileRepository = get(),
            timberInitializer = get(),
        )
    }
    // This and AnalyticsInitializer below are not bound to AppInitializer, so they can be reached
    // only by their own types as dependencies of other definitions.
    factory {
        ReferrerAnalyticsInitializer(
            analyticsSetup = get(),
            referrerSettings = get(),
            settingsKotlin = get(),
        )
    }
    factory {
        AnalyticsInitializer(
            tracker = get(),
            referrerSettings = get(),
            applicationProvider = get(),
        )
    }
    // Each get() is resolved from the matching constructor parameter type. If any of the four
    // dependencies has no definition, the first lookup of this factory fails.
    factory {
        TrackersInitializer(
            timberInitializer = get(),
            appsFlyerInitializer = get(),
            analyticsInitializer = get(),
            appStartupCallback = get(),
        )
    }.bind<AppInitializer>()
    factory {
        EventClientInitializer(
            application = get(),
            eventTarget = get(),
            eventClient = get(),
        )
    }.bind<AppInitializer>()
    factory {
        ReferrerSettings(
            context = get(),
        )
    }.bind<AppInitializer>()
    factory {
        AnalyticsSetup(
            buildConfig = get(),
            eventTarget = get(),
            preferencesRepository = get(),
        )
    }.bind<AppInitializer>()
    // FirebaseAppCallback's clock: nothing else registers one.
    factory<Clock> { Clock.systemDefaultZone() }
    factory {
        FirebaseAppCallback(
            settings = get(),
            preferences = get(),
            clock = get(),
            suspendTask = get(),
            installEvent = get(),
            referrerSettings = get(),
        )
    }.bind<AppInitializer>()
    factory {
        MapKitInitializer()
    }.bind<AppInitializer>()
    factory {
        AppsFlyerInitializer(
            context = get(),
            settingsRepository = get(),
        )
    }.bind<AppInitializer>()
    factory {
        TimberInitializer()
    }.bind<AppInitializer>()
    // The install id, attribution ids and analytics worker at start (app.startup2.AppInitializer).
    factory(definition = SessionManagerFactory).bind<AppInitializer>()
    factory {
        Attribution(
            sink = get(),
        )
    }
    // What the first launch does besides the new install id is named nowhere in the tree.
    factory { FirstLaunchCallback {} }
    // This is the only single in the module, so one NordeVexAppCallback is shared by every
    // lookup, including the AppInitializer list.
    single {
        // The httpClient lookup uses the named GROWTH_BOOK qualifier, so only a client registered
        // under that qualifier satisfies it, and an unqualified client definition does not.
        // Because this definition is a single, its dependencies are resolved once, when it is
        // first created.
        NordeVexAppCallback(
            dispatchers = get(),
            apiKeyProvider = get(),
            httpClient = get(named(BackendType.GROWTH_BOOK)),
            featureStore = get(),
        )
    }.bind<AppInitializer>()
}
