package chatdomain

/**
 * The chat notifications the main screen holds on to.
 */
interface ChatNotifications
