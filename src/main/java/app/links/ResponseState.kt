/*
 * Sealed PaymentState branch grouping states such as DataReceived, NoData and KeyedRequest.
 */
package app.links

sealed class ResponseState : PaymentState()
