package app.deeplink

import app.deeplink2.LinkNode

/** Roots of the link tree: a link's host (custom scheme) or first path segment picks one. */
enum class DeeplinkHandlerHelpers(override var segment: String?) : LinkNode {
    FAQ("faq"),
    ABOUT("about"),
    CART("cart"),
    WISHES("wishes"),
    CATEGORY("category"),
    ORDER("order"),
    PROMO("promo"),
    USER("user"),
    PERMISSIONS("request-permissions"),
    SEARCH("search"),
    PRODUCT("product"),
    CYDATO("cydato"),
    DRATANEX("dratanex"),
    PEPSI("pepsi");

    override var nextNode: LinkNode? = null
    override var host: String? = null
    override var query: String? = null
}
