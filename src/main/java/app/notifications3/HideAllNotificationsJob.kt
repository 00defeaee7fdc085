/*
 * Hides all notifications in one API call and reports the outcome through the view model's state.
 * Payloads lacking an id or isEvent are dropped, and the rest are collected into a set of items. A
 * failure publishes AllHidden(false); success publishes Recreate, then AllHidden(true).
 */
package app.notifications3

import app.notifications2.NotificationsItem
import java.util.concurrent.CancellationException
import ru.mivevik.feature.notifications.domain.model.NotificationList
import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload

class HideAllNotificationsJob(
    private val notifications: List<NotificationsResponsePayload>,
    private val viewModel: NotificationsViewModel
) {
    suspend operator fun invoke() {
        try {
            val notificationsList = notifications.filter {
                it.id != null && it.isEvent != null
            }.map {
                NotificationsItem(it.id!!, it.isEvent!!)
            }.toSet()

            viewModel.api.hideAll(
                NotificationList(
                    notificationsList
                )
            )
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation is not reported as a failed hide.
            if (e is CancellationException) {
                throw e
            }
            viewModel.state.value = NotificationsState.AllHidden(false)
            return
        }

        viewModel.state.value = NotificationsState.Recreate(recreate = true)
        viewModel.state.value = NotificationsState.AllHidden(true)
    }
}
