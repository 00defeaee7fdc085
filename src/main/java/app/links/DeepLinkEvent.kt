/*
 * A ResponseState that carries a deep link string and a Long at value.
 */
package app.links

internal class DeepLinkEvent(val at: Long, val deepLink: String): ResponseState()
