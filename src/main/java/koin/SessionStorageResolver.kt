/*
 * Zero-argument lambda that, on each call, gets the Koin scope for the captured ComponentCallbacks
 * and resolves a SessionStorage, passing null for both other arguments.
 */
package koin

import android.content.ComponentCallbacks

import app.util2.CoreUtils

import kotlin.jvm.internal.Lambda

import auth.session.SessionStorage

class SessionStorageResolver(val callbacks: ComponentCallbacks) : Lambda<SessionStorage>(0), () -> SessionStorage {

    override fun invoke(): SessionStorage = CoreUtils.getKoinScope(callbacks).get(null, SessionStorage::class, null)
}
