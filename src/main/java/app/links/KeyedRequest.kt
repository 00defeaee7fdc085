/*
 * ResponseState that carries a single string request key.
 */
package app.links

class KeyedRequest(
    val requestKey: String
) : ResponseState()
