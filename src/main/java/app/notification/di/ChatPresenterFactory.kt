/*
 * Builds PullAppMetricaNotificationsStatusImpl from the SettingsWriter and PreferenceWriter that
 * the scope supplies, and ignores the parameters. The module binds those types to
 * ChatRepositoryFactory and ChatUseCaseFactory, so the implementation receives a
 * NotificationRepositoryDelegate and a NotificationStatusStore.
 */
package app.notification.di

import app.notifications.data.PullAppMetricaNotificationsStatusImpl
import data.source.PreferenceWriter
import data.source.SettingsWriter
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope

internal object ChatPresenterFactory :
    Function2<KoinScope, DefinitionParameters, PullAppMetricaNotificationsStatusImpl> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): PullAppMetricaNotificationsStatusImpl =
        PullAppMetricaNotificationsStatusImpl(
            notificationRepository = scope.a<SettingsWriter>(null, SettingsWriter::class, null),
            statusStore = scope.a<PreferenceWriter>(null, PreferenceWriter::class, null),
        )
}
