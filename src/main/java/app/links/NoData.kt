/*
 * Singleton ResponseState with no payload, unlike DataReceived or ResponseReceived.
 */
package app.links

object NoData : ResponseState()
