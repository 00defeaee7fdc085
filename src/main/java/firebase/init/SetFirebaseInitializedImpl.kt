/*
 * Stores true under the first-time key through updateData, which reads the current preferences and
 * replaces them atomically.
 */
package firebase.init

import app.firebase.FirebaseInitFlag

class SetFirebaseInitializedImpl(
    private val dataStore: FirebaseInitFlag
) : SetFirebaseInitialized {
    override suspend operator fun invoke() {
        dataStore().updateData { preferences ->
            return@updateData preferences.toMutablePreferences().apply {
                this[FirebaseInitFlag.Constants.isFirstTimeKey] = true
            }
        }
    }
}
