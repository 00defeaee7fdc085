package app.orders

import app.deeplink2.LinkNode

/** The orders screen's sub-routes of a leave-review link (user/leave-review/<segment>). */
enum class DeeplinkNode(override var segment: String?) : LinkNode {
    FEEDBACK("feedback");

    override var nextNode: LinkNode? = null
    override var host: String? = null
    override var query: String? = null
}
