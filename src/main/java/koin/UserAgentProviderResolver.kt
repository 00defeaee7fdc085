/*
 * Zero-argument lambda that, on each call, gets the Koin scope for the captured ComponentCallbacks
 * and resolves a UserAgentProvider, passing null for both other arguments.
 */
package koin

import android.content.ComponentCallbacks

import app.util2.CoreUtils

import kotlin.jvm.internal.Lambda

import product.UserAgentProvider

class UserAgentProviderResolver(val callbacks: ComponentCallbacks) : Lambda<UserAgentProvider>(0), () -> UserAgentProvider {

    override fun invoke(): UserAgentProvider = CoreUtils.getKoinScope(callbacks).get(null, UserAgentProvider::class, null)
}
