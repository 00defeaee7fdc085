/*
 * Stateless singleton that extends PaymentState directly, not through a sealed branch.
 */
package app.links

object Loading : PaymentState()
