/*
 * Serializable PaymentAction that carries a card id and a timestamp.
 */
package app.links

class CardTap(
    val cardId: String,
    val timestamp: Long,
) : PaymentAction()
