/*
 * Serializable PaymentAction carrying an amount, a deep link string and nullable tags.
 */
package app.links

class DeepLinkAction(
    val amount: Long,
    val deepLink: String,
    val tags: Set<Any>?,
) : PaymentAction()
