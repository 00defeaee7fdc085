/*
 * Registers a VoidCallback factory that wraps the LoggerSource's preferences in a
 * SecondaryPreferences, creating a new instance per request.
 */
package app.di8

import callbacks.VoidCallback
import storage.LoggerSource
import org.koin.core.module.Module
import storage.SecondaryPreferences

fun Module.preferences() {
    factory<VoidCallback> {
        val secondary: LoggerSource = get()
        SecondaryPreferences(secondary.preferences())
    }
}
