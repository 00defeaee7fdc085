// Stand-in for Firebase Remote Config's config cache (not served): the active and the default config are
// containers of values in memory; a missing value is logged, as the SDK does.
package configcache

import android.util.Log
import org.json.JSONObject

class ConfigContainer(val configs: JSONObject)

class RemoteConfigCache(val activeConfig: ConfigContainer?, val defaultConfig: ConfigContainer?) {
    private val used = mutableSetOf<String>()

    fun markUsed(container: ConfigContainer?, key: String) {
        if (container != null) synchronized(used) { used.add(key) }
    }

    companion object {
        fun getContainer(config: ConfigContainer?): ConfigContainer? = config

        fun reportMissing(key: String, type: String) {
            Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
        }
    }
}
