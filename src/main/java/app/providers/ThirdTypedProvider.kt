/*
 * Narrows Provider so get returns a non-null ClientInfo.User value.
 */
package app.providers

import auth.model.ClientInfo

interface ThirdTypedProvider : Provider<ClientInfo.User>
