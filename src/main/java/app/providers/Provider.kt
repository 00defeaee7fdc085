/*
 * Generic supplier of one ClientInfo value; the type argument decides whether it may be null.
 */
package app.providers

import auth.model.ClientInfo

interface Provider<A : ClientInfo?> {
    fun get(): A
}
