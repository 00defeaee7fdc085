/*
 * Narrows Provider so get returns a non-null ClientInfo.Application2 value.
 */
package app.providers

import auth.model.ClientInfo

interface TypedProvider : Provider<ClientInfo.Application2>
