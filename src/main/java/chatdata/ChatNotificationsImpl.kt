/*
 * Implements ChatNotifications, which declares no members, so this class adds nothing.
 */
package chatdata

import chatdomain.ChatNotifications

class ChatNotificationsImpl : ChatNotifications
