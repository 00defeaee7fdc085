package analytics.di

import android.content.SharedPreferences
import dsl.bind
import dsl.binds
import dsl.module
import events.DeviceIdStore
import events.EventPropertiesStore
import events.SessionCountStore
import events.SessionIdStore
import events.SessionState
import events.TimeZoneStore
import events.TimestampStore
import events.ViewIdStore
import params.parametersOf
import session.LazySessionProvider
import session.SessionHolder
import session.SessionProvider
import session.ViewSessionProvider
import java.util.Calendar
import java.util.UUID

val AnalyticsStorageModule = module {

    single {
        LazySessionProvider(get())
    }

    single {
        SessionHolder()
    } bind SessionState::class

    single {
        // Each provider asks for preferences with its own parameter, so view ids and event
        // properties stay separate.
        val preferences = get<SharedPreferences> { parametersOf("view_ids") }
        ViewSessionProvider(preferences = preferences, { UUID.randomUUID() })
    } bind ViewIdStore::class

    // One instance backs all six store interfaces, so every store shares the same preferences, id
    // generator and clock.
    single {
        val preferences = get<SharedPreferences> { parametersOf("event_properties") }
        SessionProvider(
            preferences = preferences,
            js = { UUID.randomUUID().toString() },
            timeZoneId = { Calendar.getInstance().timeZone.id },
            time = { System.currentTimeMillis() },
        )
    } binds arrayOf(
        SessionIdStore::class,
        DeviceIdStore::class,
        TimeZoneStore::class,
        TimestampStore::class,
        SessionCountStore::class,
        EventPropertiesStore::class,
    )
}
