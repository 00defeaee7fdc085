/*
 * Narrows Provider so get returns a non-null ClientInfo.Device value.
 */
package app.providers

import auth.model.ClientInfo

interface SecondTypedProvider : Provider<ClientInfo.Device>
