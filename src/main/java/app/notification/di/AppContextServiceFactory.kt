/*
 * Builds a NotificationContext from the Application and PreferencesHolder that the scope supplies,
 * and ignores the parameters. The Application is fetched first, so a scope without one fails with
 * the setup hint before PreferencesHolder is asked for.
 */
package app.notification.di

import android.app.Application
import app.notifications.data.NotificationContext
import app.notifications.data.PreferencesHolder
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import org.koin.android.error.MissingAndroidContextException

internal object AppContextServiceFactory : Function2<KoinScope, DefinitionParameters, NotificationContext> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): NotificationContext {
        // Any exception while resolving Application is replaced by MissingAndroidContextException with a setup hint, so
        // the original error is not kept.
        val application = try {
            scope.a<Application>(null, Application::class, null)
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Application instance. Please use androidContext() " +
                        "function in your KoinApplication configuration."
            )
        }
        // The module binds this type to PreferencesWrapperFactory as a factory, so each
        // NotificationContext gets its own PreferencesHolder.
        val preferences = scope.a<PreferencesHolder>(null, PreferencesHolder::class, null)
        return NotificationContext(
            application = application,
            preferences = preferences,
        )
    }
}
