/*
 * Serializable PaymentAction that wraps exactly one PaymentData instance.
 */
package app.links

class DataAction(val data: PaymentData) : PaymentAction()
