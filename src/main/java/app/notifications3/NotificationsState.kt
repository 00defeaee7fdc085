/*
 * UI states that NotificationsViewModel emits and NotificationsStateHandler applies. Each case
 * carries one value with a default, so a bare constructor gives false or an empty list.
 */
package app.notifications3

import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload

sealed class NotificationsState {

    data class Loading(val loading: Boolean = false) : NotificationsState()
    data class Notifications(val notifications: List<NotificationsResponsePayload> = emptyList()) : NotificationsState()
    data class AllHidden(val success: Boolean = false) : NotificationsState()
    data class IsLastPage(val isLastPage: Boolean = false) : NotificationsState()
    data class Recreate(val recreate: Boolean = false) : NotificationsState()
}
