/*
 * Registers the notification feature's dependency graph with Koin. The two settings view models
 * sit on top: one is built from an ItemsSource that joins a NotificationStatusDelegate and a
 * NotificationSettingsStore, and the other from a remote-settings updater and the same kind of
 * store. The gateway under both paths wraps a NotificationSettingsApi made by Retrofit, while
 * FlagStorage, SharedPreferences and Retrofit itself come from definitions outside this block.
 * Since every definition is a factory, each lookup builds a fresh chain and shares nothing, unless
 * one of those outside dependencies is itself shared.
 */
package app.notification.di2

import a7.r_2
import android.content.SharedPreferences
import app.notification.settings2.NotificationSettingOptionsViewModel
import app.notifications.AppMetricaNotificationChecker
import app.notifications.NotificationSettingsStore
import app.notifications.NotificationStatusDelegate
import app.notifications.PullAppMetricaNotificationsStatusImpl
import app.notifications.UpdateRemoteNotificationSettingsImpl
import app.notifications4.NotificationSettingsApi
import at.d1_2
import config.ServiceTag
import motivation.storage.PreferenceStore
import motivation.storage.SharedPreferenceStore
import notification.settings.NotificationSettingsViewModel
import usecases.ActionHandler
import usecases.ItemsSource
import usecases.PreferenceWriter
import usecases.StringMatcher
import notifications.gateway.NotificationGateway
import notifications.gateway.NotificationRemoteGatewayImpl
import notifications2.FlagStorage
import retrofit2.Retrofit
import org.koin.core.definition.Kind

// Every definition is a factory in the root scope.
val notificationModule = r_2.q {
    val rootScope = iv.b_2.e
    // With Kind.Factory the lambda runs on every request, and its result is never cached.
    val kind = Kind.Factory
    // Each lambda runs only when its type is resolved, so a definition may depend on one
    // registered later, such as NotificationSettingsApi.
    am.a_2.f(cv.a_2(rootScope, NotificationGateway::class, null, {
        NotificationRemoteGatewayImpl(a(null, NotificationSettingsApi::class, null) as NotificationSettingsApi)
    }, kind), this)
    am.a_2.f(cv.a_2(rootScope, ActionHandler::class, null, {
        NotificationStatusDelegate(a(null, NotificationGateway::class, null) as NotificationGateway)
    }, kind), this)
    am.a_2.f(cv.a_2(rootScope, PreferenceWriter::class, null, {
        NotificationSettingsStore(a(null, FlagStorage::class, null) as FlagStorage)
    }, kind), this)
    am.a_2.f(cv.a_2(rootScope, StringMatcher::class, null, {
        // This checker and the store above depend on the same FlagStorage type, not on each other.
        AppMetricaNotificationChecker(a(null, FlagStorage::class, null) as FlagStorage)
    }, kind), this)
    am.a_2.f(cv.a_2(rootScope, ItemsSource::class, null, {
        // Each ItemsSource construction gets new delegate and store instances, because both of
        // their definitions are factories.
        PullAppMetricaNotificationsStatusImpl(a(null, ActionHandler::class, null) as ActionHandler,
            a(null, PreferenceWriter::class, null) as PreferenceWriter)
    }, kind), this)
    // The preferences file name is handed over as a definition parameter.
    am.a_2.f(cv.a_2(rootScope, PreferenceStore::class, null, {
        SharedPreferenceStore(a({ he.a_2.g0("notification_shared_preferences") },
            SharedPreferences::class, null) as SharedPreferences)
    }, kind), this)
    am.a_2.f(cv.a_2(rootScope, NotificationSettingsViewModel::class, null, {
        NotificationSettingsViewModel(a(null, ItemsSource::class, null) as ItemsSource)
    }, kind), this)
    am.a_2.f(cv.a_2(rootScope, NotificationSettingOptionsViewModel::class, null, {
        // The updater has no definition of its own in this module, so it is constructed directly
        // around a gateway from the NotificationGateway definition.
        NotificationSettingOptionsViewModel(UpdateRemoteNotificationSettingsImpl(a(null, NotificationGateway::class, null) as NotificationGateway),
            a(null, PreferenceWriter::class, null) as PreferenceWriter)
    }, kind), this)
    am.a_2.f(cv.a_2(rootScope, NotificationSettingsApi::class, null, {
        // NotificationSettingsApi comes from the Retrofit registered under the ApiTag adapter-name qualifier, so
        // that Retrofit must be defined elsewhere under this qualifier.
        val qualifier = d1_2.A(ServiceTag.ApiTag.adapterName)
        (a(null, Retrofit::class, qualifier) as Retrofit).create(NotificationSettingsApi::class.java)
    }, kind), this)
}
