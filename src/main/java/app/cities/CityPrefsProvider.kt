package app.cities

import android.content.ComponentCallbacks
import storage.LoggerSource
import app.util2.CoreUtils

/**
 * Resolves the [LoggerSource] from the Koin scope of [callbacks].
 */
class CityPrefsProvider(
    private val callbacks: ComponentCallbacks,
) : () -> Any? {

    /**
     * The Koin scope is looked up again on every call; nothing is cached here.
     */
    override fun invoke(): Any? =
        CoreUtils.getKoinScope(callbacks).get(null, LoggerSource::class, null)
}
