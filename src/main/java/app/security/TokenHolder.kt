/*
 * Carries an optional token string, null by default, as a PaymentSerializable.
 */
package app.security

import app.links.PaymentSerializable

class TokenHolder(
    val token: String? = null
) : PaymentSerializable
