/*
 * Stores an avatar type id as an Int under the "avatar" preference key and exposes it as a flow of
 * UserGender values mapped by AvatarTypeFlow.
 */
package avatar

import android.content.SharedPreferences
import androidx.core.content.edit
import app.user2.UserSettings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import userprofile.UserGender

class AvatarPrefsStore(
    private val preferences: SharedPreferences
) : UserSettings {

    override fun getSettings() =
        SharedPrefsFlow(preferences, "avatar")
            .asFlow()
            .buffer(Channel.UNLIMITED)
            .let { source -> AvatarTypeFlow(source, UserGender) }

    override fun setPageSize(type: Int) = preferences.edit { putInt("avatar", type) }
}
