package analytics.di

import android.content.SharedPreferences
import dsl.bind
import dsl.binds
import dsl.module
import app.contract.CodeLengthSource
import app.contract.CredentialsSource
import app.contract.EmailSource
import app.contract.MessageSink
import app.contract.PhoneSource
import app.contract.ProfileSink
import app.contract.RefreshListener
import app.contract.TitleSource
import params.parametersOf
import session.LazySessionProvider
import session.SessionHolder
import session.SessionProvider
import session.ViewSessionProvider
import java.util.Calendar
import java.util.UUID

/**
 * Holds session and identity state as singletons. Each preferences-backed provider requests
 * SharedPreferences with its own name parameter, so "view_ids" and "event_properties" stay
 * separate. Each bind or binds call makes lookups of the listed contract types return that same
 * singleton.
 */
val AnalyticsStorageModule = module {

    single {
        LazySessionProvider(get())
    }

    single {
        SessionHolder()
    } bind ProfileSink::class

    single {
        val preferences = get<SharedPreferences> { parametersOf("view_ids") }
        // The UUID factory is passed as a lambda, so a fresh random id is produced on each call.
        ViewSessionProvider(preferences = preferences, { UUID.randomUUID() })
    } bind CredentialsSource::class

    single {
        val preferences = get<SharedPreferences> { parametersOf("event_properties") }
        SessionProvider(
            preferences = preferences,
            generateUuid = { UUID.randomUUID().toString() },
            getTimezoneId = { Calendar.getInstance().timeZone.id },
            generateTimestamp = { System.currentTimeMillis() },
        )
    } binds arrayOf(
        MessageSink::class,
        RefreshListener::class,
        CodeLengthSource::class,
        TitleSource::class,
        EmailSource::class,
        PhoneSource::class,
    )
}
