/*
 * Activity screen built from an intent created for a Context, keyed by screenName or else by its
 * class name.
 */
package app.navigation4

import android.content.Context
import android.content.Intent

class IntentScreen(
    val screenName: String? = null,
    val intentFactory: Converter<Context, Intent>
) : AppScreen() {
    override val screenKey: String
        get() = screenName ?: super.screenKey
}
