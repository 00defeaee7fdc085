/*
 * Sealed, Serializable base of the actions such as DataAction, Reset and CardTap.
 */
package app.links

import java.io.Serializable

sealed class PaymentAction : Serializable
