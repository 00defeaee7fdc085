/*
 * Fetches an ExperimentFlagBase from the Koin scope tied to the given callbacks, doing a fresh
 * lookup on each call.
 */
package app.sheet

import android.content.ComponentCallbacks
import experiments.ExperimentFlagBase
import app.util2.CoreUtils

class ContactsServiceProvider(private val callbacks: ComponentCallbacks) : () -> ExperimentFlagBase {
    override fun invoke(): ExperimentFlagBase {
        return CoreUtils.getKoinScope(callbacks).get()
    }
}
