/*
 * Implements AuthStateFactoryContract around an AuthApi, adding no members of its own.
 */
package app.auth.state

import app.auth3.AuthStateFactoryContract
import auth.session.AuthApi

class AuthStateFactory(private val stateObserver: AuthApi) : AuthStateFactoryContract
