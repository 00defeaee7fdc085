/*
 * Provides the DeadlineStore as a LastInteractionStore over SharedPreferences. The preferences are
 * resolved without a qualifier, using the parameters from LastInteractionKeyProvider.
 */
package di5

import android.content.SharedPreferences
import app.store.DeadlineStore
import app.analytics.buffer.KoinScope
import parameters.DefinitionParameters
import prefs.LastInteractionStore

object SharedPreferencesDefinition : Function2<KoinScope, DefinitionParameters, DeadlineStore> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): DeadlineStore {
        val sharedPreferences: SharedPreferences = scope.get(null, LastInteractionKeyProvider)
        return LastInteractionStore(sharedPreferences)
    }
}
