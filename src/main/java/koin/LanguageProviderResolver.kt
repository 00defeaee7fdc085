/*
 * Zero-argument lambda that, on each call, gets the Koin scope for the captured ComponentCallbacks
 * and resolves a LanguageProvider, passing null for both other arguments.
 */
package koin

import android.content.ComponentCallbacks

import app.util2.CoreUtils

import kotlin.jvm.internal.Lambda

import app.language.LanguageProvider

class LanguageProviderResolver(val callbacks: ComponentCallbacks) : Lambda<LanguageProvider>(0), () -> LanguageProvider {

    override fun invoke(): LanguageProvider = CoreUtils.getKoinScope(callbacks).get(null, LanguageProvider::class, null)
}
