/*
 * Registers a BooleanCallback factory that wraps the LoggerSource's preferences in a
 * PreferencesStore, creating a new instance per request.
 */
package app.di8

import callbacks.BooleanCallback
import storage.LoggerSource
import org.koin.core.module.Module
import storage.PreferencesStore

fun Module.PreferencesStoreFactory() {
    factory<BooleanCallback> {
        val secondary: LoggerSource = get()
        PreferencesStore(secondary.preferences())
    }
}
