/*
 * Holds the avatar choice as a nullable gender, where null means nothing is picked, and exposes it
 * read-only.
 */
package app.sheet

import androidx.lifecycle.ViewModel
import app.user2.UserSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import userprofile.UserGender

class AvatarViewModel(internal val repository: UserSettings) : ViewModel() {
    val selection = MutableStateFlow<UserGender?>(null)
    val stateFlow = selection.asStateFlow()
}
