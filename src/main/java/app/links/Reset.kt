/*
 * Stateless singleton PaymentAction, so all references point to one instance.
 */
package app.links

object Reset : PaymentAction()
