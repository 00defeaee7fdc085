// Stand-in for Firebase Remote Config's component (firebase-config, not served): the config is held in memory
// (remoteconfig.RemoteConfigSource), so a fetch has nothing to fetch and completes at once.
package firebase.settings

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface Settings

class SettingsBuilder : Settings {
    /** The config fetch; [force] would skip the cache's minimum interval. */
    fun fetch(@Suppress("UNUSED_PARAMETER") force: Boolean): Task<Void?> = Tasks.forResult(null)
}
