package app.notifications2

/**
 * Pairs an Int id with an isEvent flag, and equality compares both fields.
 */
data class NotificationsItem(
    val id: Int,
    val isEvent: Boolean
)
