/*
 * Looks up ResourceStrings in the Koin scope of the given ComponentCallbacks each time it is
 * invoked, not at construction.
 */
package app.catalog

import android.content.ComponentCallbacks
import app.resources.ResourceStrings
import app.util2.CoreUtils

class ComponentResolver(private val callbacks: ComponentCallbacks) : () -> ResourceStrings {
    override fun invoke(): ResourceStrings {
        return CoreUtils.getKoinScope(callbacks).get<ResourceStrings>(null, ResourceStrings::class, null)
    }
}
