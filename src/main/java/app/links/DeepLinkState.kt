/*
 * ResponseState with the same amount, deep link and tags fields as DeepLinkAction.
 */
package app.links

class DeepLinkState(
    val amount: Long,
    val deepLink: String,
    val tags: Set<Any>?
) : ResponseState()
