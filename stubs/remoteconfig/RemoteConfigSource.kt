// Stand-in for Firebase Remote Config (not served here): the values the console would deliver are held in
// memory; a key with no value reads as "", as remote config's default string does. The console delivers the order
// payment's method choice on: without it the orders page's payment sheet keeps only the card, which it doesn't pay.
// It delivers the onboarding experiment on to a new install: the first start runs the onboarding and marks it done
// (MainActivity opens links only after that). It delivers the courier geocoding experiment on: the courier checkout
// shows its map row, where a config without it keeps the district/street form.
package remoteconfig

open class RemoteConfigSource(private val values: Map<String, String> = DELIVERED) {
    fun getString(key: String): String = values[key] ?: ""

    // Remote config's defaults for a missing or unparsable value: false, 0.0.
    fun getBoolean(key: String): Boolean = values[key]?.toBooleanStrictOrNull() ?: false

    // No value for a missing or unparsable number: its callers read it as Long? and fall back to their own
    // defaults (the suggests' debounce 100 ms, the search history's 50 entries).
    fun getLong(key: String): Long? = values[key]?.toLongOrNull()

    fun getDouble(key: String): Double = values[key]?.toDoubleOrNull() ?: 0.0

    fun isEnabled(key: String): Boolean = getBoolean(key)

    // The fetched values are the active config; no defaults are set.
    val cache = configcache.RemoteConfigCache(configcache.ConfigContainer(org.json.JSONObject(values)), null)

    companion object {
        val DELIVERED = mapOf(
            "checkout_payment_methods" to """{"experiment_id":"checkout_payment_methods","group_id":"a","enabled":true}""",
            "onboarding" to """{"experiment_id":"onboarding","group_id":"a","enabled":true}""",
            "courier_geocoding" to """{"experiment_id":"courier_geocoding","group_id":"a","enabled":true}""",
        )
    }
}
