/*
 * Stand-in for the chat UI kit's message models (com.stfalcon.chatkit's IUser, IMessage, IDialog and content
 * types, not served), under the names the chat code uses, with the delivery status the app's messages carry.
 * Only the members the app's classes implement or call.
 */
package chatui


/** A message's delivery state as the chat screen marks it. */
enum class MessageStatus { PROCESSING, SENT, READ, ERROR, HIDDEN }

interface ChatUser {
    fun getId(): String
    fun getAvatar(): String?
}

/** A message that shows an image. */
interface ImageItem {
    fun getImageUrl(): String?
}

/** A service line in the chat (a member joined), shown without a bubble. */
interface NotificationItem

/** A message that shows a product card. */
interface ProductItem {
    fun getImageUrl(): String?
    fun getTitle(): String?
    fun getPrice(): String?
}
