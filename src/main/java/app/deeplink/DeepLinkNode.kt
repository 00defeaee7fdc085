/*
 * Each constant carries its path segment. Because enum constants are single instances, values set
 * on nextNode, host and query while parsing one link stay until another parse overwrites them.
 */
package app.deeplink

import app.deeplink2.LinkNode

/** The profile's sub-routes (user/<segment>) that the cabinet screen consumes. */
enum class DeepLinkNode(override var segment: String?) : LinkNode {
    ALL_ORDERS("orders"),
    LEAVE_REVIEW("leave-review"),
    ORDERS_REFUND("orders-refund"),
    CHAT_LIST("chats"),
    NOTIFICATION_SETTINGS_MAIN("notification-settings"),
    PROMO_CODE_LIST("promocodes"),
    SUBSBCRIPTIONS("subscriptions");

    override var nextNode: LinkNode? = null
    override var host: String? = null
    override var query: String? = null
}

typealias DeepLink = DeepLinkNode
