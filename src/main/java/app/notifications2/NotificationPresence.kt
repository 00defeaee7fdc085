package app.notifications2

/**
 * Holds one Boolean flag, has, with data-class value equality and copy.
 */
data class NotificationPresence(
    val has: Boolean
)
