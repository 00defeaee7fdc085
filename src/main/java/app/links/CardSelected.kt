/*
 * ResponseState that carries a card id together with a timestamp.
 */
package app.links

class CardSelected(
    val cardId: String,
    val timestamp: Long
) : ResponseState()
