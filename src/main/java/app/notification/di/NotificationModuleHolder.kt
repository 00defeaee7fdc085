/*
 * Declares the notification Koin module. notificationModule is the result of a7.r_2.q applied to
 * NotificationModuleDefinition, whose invoke adds seventeen registrations to a Module, each
 * pairing a key class with one factory object from this package. Requests chain through the
 * bindings. For example, SendNotificationToken runs ChatViewModelFactory, which asks for
 * NotificationsApiGateway, whose factory in turn asks for NotificationsApi and
 * NotificationSettingsApi, each built from a Retrofit instance. Application, SharedPreferences,
 * LoggerSource, Retrofit and BooleanCallback are requested by these factories but bound by none of
 * these registrations.
 */
package app.notification.di

import notifications.api.NotificationPresenceApi
import notifications.api.NotificationSettingsApi
import notifications.api.NotificationsApi
import app.notifications.data.NotificationContext
import app.notifications.data.PreferencesHolder
import data.source.UserInfoSource as GetNotificationPresence
import app.notifications.data.NotificationDataSource as NotificationDataReader
import data.source.TimeoutHandler as NotificationReceived
import data.source.SettingsWriter as NotificationRepository
import data.source.PreferenceWriter as NotificationStatusRepository
import data.source.CartItemsSource as PullAppMetricaNotificationsStatus
import data.source.RefreshTrigger as RemoveNotificationToken
import data.source.FlagSource as SendNotificationToken
import data.source.TokenWriter
import notifications2.FlagStorage
import notifications2.NotificationsApi as NotificationsApiGateway
import notifications2.TokenProvider
import org.koin.core.module.Module
import org.koin.core.definition.Kind

object NotificationModuleHolder {
    val notificationModule = a7.r_2.q(NotificationModuleDefinition)

    // Registers every notification binding as a factory in the root scope
    object NotificationModuleDefinition : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            val rootQualifier = iv.b_2.e
            // Kind.Factory is Koin's per-request kind. For instance, each NotificationsApiGateway
            // request runs NotificationsApiFactory and MainApiFactory again, so Retrofit.create is
            // called twice.
            val kind = Kind.Factory
            // Several key classes are import aliases. NotificationRepository here stands for
            // data.source.SettingsWriter, so ChatPresenterFactory's request for SettingsWriter is
            // answered by ChatRepositoryFactory's NotificationRepositoryDelegate.
            am.a_2.f(cv.a_2(rootQualifier, NotificationRepository::class, null, ChatRepositoryFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, SendNotificationToken::class, null, ChatViewModelFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, RemoveNotificationToken::class, null, ChatStoreFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, NotificationReceived::class, null, ChatSyncFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, NotificationStatusRepository::class, null, ChatUseCaseFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, NotificationDataReader::class, null, ChatMapperFactory, kind), module)
            am.a_2.f(
                cv.a_2(rootQualifier, PullAppMetricaNotificationsStatus::class, null, ChatPresenterFactory, kind),
                module
            )
            am.a_2.f(cv.a_2(rootQualifier, NotificationContext::class, null, AppContextServiceFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, PreferencesHolder::class, null, PreferencesWrapperFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, TokenWriter::class, null, ConversationFactory, kind), module)
            // FlagStorage is served by a PushSettingsStore built on the SharedPreferences
            // requested with NotificationPrefsName.
            am.a_2.f(cv.a_2(rootQualifier, FlagStorage::class, null, NotificationPrefsFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, NotificationsApiGateway::class, null, NotificationServiceFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, TokenProvider::class, null, PreferencesProviderFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, NotificationsApi::class, null, NotificationsApiFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, NotificationSettingsApi::class, null, MainApiFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, NotificationPresenceApi::class, null, ChatApiFactory, kind), module)
            am.a_2.f(cv.a_2(rootQualifier, GetNotificationPresence::class, null, ChatServiceFactory, kind), module)
        }
    }
}
