/*
 * Builds the single Room analytics database and exposes its DAO as the shared SendStep. It also
 * defines a RequestHandler under the MiveVik provider qualifier, which schedules background work
 * whenever a request update occurs. Event streams are assembled on each lookup from a JSON adapter
 * and the app, device, user and session providers.
 */
package analytics.di

import android.content.Context
import androidx.room.Room
import dsl.module
import handler.DispatchHandler
import json.JsonMapper
import app.analytics.report.SendStep
import org.koin.core.qualifier.named
import analytics5.AnalyticsProvider
import request.RequestHandler
import ru.mivevik.analytics.mivevik.impl.data.database.AnalyticsDatabase
import ru.mivevik.analytics.mivevik.impl.data.model.LocalEvent
import analytics2.AnalyticsEventStreams
import app.analytics.work.enqueueWork
import session.LazySessionProvider
import session.SessionProvider

val AnalyticsDatabaseModule = module {

    single {
        val context = get<Context>()
        // Reuses the database instance cached on AnalyticsDatabase, building it only once
        synchronized(AnalyticsDatabase) {
            AnalyticsDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext,
                AnalyticsDatabase::class.java,
                "analytics.db",
            )
                .enableMultiInstanceInvalidation()
                .build()
                .also { AnalyticsDatabase.instance = it }
        }
    }

    // As a single, the same DAO is handed to both the worker and the handler.
    single<SendStep> {
        get<AnalyticsDatabase>().dao()
    }

    factory<RequestHandler>(named(AnalyticsProvider.MiveVik)) {
        val dao = get<SendStep>()
        val streams = get<AnalyticsEventStreams>()
        val context = get<Context>()
        // The lambda captures the context, so each update request enqueues work again rather than
        // only once.
        val callback = { enqueueWork(context = context) }
        DispatchHandler(
            onUpdateRequest = callback,
            callback = dao,
            streams = streams,
        )
    }

    factory {
        AnalyticsEventStreams(
            localEvents = get<JsonMapper>().adapter(LocalEvent::class.java),
            applicationInfoProvider = get(),
            deviceInfoProvider = get(),
            experimentsProvider = get<LazySessionProvider>(),
            userInfoProvider = get(),
            eventPropertiesProvider = get<SessionProvider>(),
        )
    }
}
