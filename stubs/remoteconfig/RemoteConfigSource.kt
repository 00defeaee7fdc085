// Stand-in for Firebase Remote Config (not served here): the values the console would deliver are held in
// memory; a key with no value reads as "", as remote config's default string does.
package remoteconfig

open class RemoteConfigSource(private val values: Map<String, String> = emptyMap()) {
    fun getString(key: String): String = values[key] ?: ""
}
