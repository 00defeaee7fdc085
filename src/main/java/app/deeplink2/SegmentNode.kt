/*
 * A link node whose segment and host are fixed at construction, while query and metadata go to the
 * map LinkNode.metaData, which every node shares.
 */
package app.deeplink2

class SegmentNode(
    segment: String?,
    host: String?
): LinkNode {

    override var nextNode: LinkNode? = null

    override var segment: String? = segment
        set(value) {
            // Reassignment always throws; the initializer writes the backing field directly,
            // bypassing this setter.
            throw NullPointerException()
        }

    override var host: String? = host
        set(value) {
            throw NullPointerException()
        }

    override var query: String?
        get() = LinkNode.metaData["deeplink_query"]
        set(value) {
            LinkNode.metaData["deeplink_query"] = value
        }

    /**
     * Empties the shared map for every node.
     */
    override fun cleanMetaData() = LinkNode.metaData.clear()

    override fun getMetaData(key: String): String? =
        LinkNode.getMetaData(key)

    override fun setMetaData(key: String, value: String?) {
        LinkNode.metaData[key] = value
    }

}
