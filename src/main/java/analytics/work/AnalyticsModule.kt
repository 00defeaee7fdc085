/*
 * Koin module that wires WorkManager's configuration. The analytics worker factory wraps a
 * provider bound to the current Koin scope. A DelegatingWorkerFactory chains it before the
 * app-level analytics factory, and the Configuration uses that delegate with warning-level
 * logging. Every definition is a `factory`, so each lookup builds fresh instances.
 */
package analytics.work

import android.util.Log
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import media.listener.ListenerAdapter
import org.koin.core.module.Module
import org.koin.dsl.module

@JvmField
val module: Module = module {
    factory {
        AnalyticsWorkerFactory(
            AnalyticsWorkerProvider(
                scope = this
            )
        )
    }
    factory {
        DelegatingWorkerFactory().also { factory ->
            factory.addFactory(get<AnalyticsWorkerFactory>())
            factory.addFactory(get<app.analytics.work.AnalyticsWorkerFactory>())
        }
    }
    factory {
        Configuration.Builder()
            .setWorkerFactory(get<DelegatingWorkerFactory>())
            .setInitializationExceptionHandler(ListenerAdapter(23))
            .setMinimumLoggingLevel(Log.WARN)
            .build()
    }
}
