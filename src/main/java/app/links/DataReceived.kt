/*
 * ResponseState that wraps one PaymentData instance as its payload.
 */
package app.links

class DataReceived(val data: PaymentData) : ResponseState()
