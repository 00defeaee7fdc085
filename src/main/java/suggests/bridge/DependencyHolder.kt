/*
 * Wraps a UserContactsApi instance so it can serve as a DependencyProvider.
 */
package suggests.bridge

import api.user.UserContactsApi
import app.user2.DependencyProvider

class DependencyHolder(val component: UserContactsApi) : DependencyProvider
