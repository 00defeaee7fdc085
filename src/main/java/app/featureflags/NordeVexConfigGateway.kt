/*
 * Answers boolean, number, string and experiment lookups by asking the NordeVex source first and
 * the Firebase source second. It holds only the two sources and reaches each one's client and
 * mapper through their public fields on every call. The typed getters share one pattern: the
 * NordeVex read sits in its own catch that logs and yields null, and a null there sends the key on
 * to Firebase, whose failures also yield null. Booleans differ, with both sources read and
 * combined by OR.
 */
package app.featureflags

import attributes.DefaultAttributes
import configcache.RemoteConfigCache
import flags.FeatureFlags
import flags.FeatureSource
import push.PushSettings
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import ru.mivevik.feature.remote.config.domain.entity.BaseExperimentStructure

class NordeVexConfigGateway(
    val firebase: FirebaseFlagSource,
    val nordeVex:NordeVexFlagSource
):FeatureSource, FeatureFlags, PushSettings {

    override fun isEnabled(key: String): Boolean = isFlagEnabled(key)

    // NordeVex's features are fetched once at start (NordeVexAppCallback) and the remote config's
    // values are held in memory, so there is nothing to fetch again here.
    override suspend fun refresh() {}

    override suspend fun sync() = refresh()

    /**
     * The flag is on if either source says so. A Firebase failure counts as off, but a NordeVex
     * evaluation error is not caught here.
     */
    fun isFlagEnabled(flag: String): Boolean {
        // NordeVex is evaluated first and always, so Firebase is read too even when this is
        // already on.
        val nordeVexFlag = nordeVex.nordeVex.evaluator.evaluate(flag, nordeVex.nordeVex.attributes, Any::class.java).isOn
        val firebaseFlag = try {
            firebase.firebase.isEnabled(flag)
        } catch (ex: Exception) {
            Logger.warn("Can't access boolean feature flag with name $flag")
            false
        }
        return nordeVexFlag || firebaseFlag
    }

    fun getDoubleFlag(key: String): Double? {
        // A null or non-numeric NordeVex value throws on the cast, is logged, and falls through
        // to Firebase.
        val nordeVexFlag = try {
            (nordeVex.nordeVex.getFeature(null, key) as Number).toDouble()
        } catch (ex: Exception) {
            Logger.tag("NordeVexConfigGateway")
            Logger.log(ex, "Can't access double feature flag with name $key")
            null
        }
        // Firebase lookup order is the active config, then the default config; if neither holds a
        // usable double, the key is reported missing and 0.0 is returned, so null comes only from
        // an exception in this block.
        return nordeVexFlag ?: try {
            val cache = firebase.firebase.cache
            val activeConfig = cache.activeConfig
            RemoteConfigCache.getContainer(activeConfig)?.let { container ->
                try {
                    // getDouble throws JSONException when the key is absent or its value can't be
                    // made a double; that becomes null so the next config is tried.
                    container.configs.getDouble(key)
                } catch (ex: JSONException) {
                    null
                }
            }?.also {
                // Only a hit in the active config is marked as used; a value from the default
                // config is not.
                cache.markUsed(RemoteConfigCache.getContainer(activeConfig), key)
            } ?: RemoteConfigCache.getContainer(cache.defaultConfig)?.let { container ->
                try {
                    container.configs.getDouble(key)
                } catch (ex: JSONException) {
                    null
                }
            }
            ?: RemoteConfigCache.reportMissing(key, "Double").let { 0.0 }
        } catch (ex: Exception) {
            Logger.warn("Can't access double feature flag with name $key")
            null
        }
    }

    /**
     * Same lookup order as getDoubleFlag; a fractional NordeVex value is truncated by toLong, so
     * 2.9 becomes 2.
     */
    fun getLongFlag(key: String): Long? {
        val nordeVexFlag = try {
            (nordeVex.nordeVex.getFeature(null, key) as Number).toLong()
        } catch (ex: Exception) {
            Logger.tag("NordeVexConfigGateway")
            Logger.log(ex, "Can't access long feature flag with name $key")
            null
        }
        return nordeVexFlag ?: try {
            val cache = firebase.firebase.cache
            val activeConfig = cache.activeConfig
            RemoteConfigCache.getContainer(activeConfig)?.let { container ->
                try {
                    container.configs.getLong(key)
                } catch (ex: JSONException) {
                    null
                }
            }?.also {
                cache.markUsed(RemoteConfigCache.getContainer(activeConfig), key)
            } ?: RemoteConfigCache.getContainer(cache.defaultConfig)?.let { container ->
                try {
                    container.configs.getLong(key)
                } catch (ex: JSONException) {
                    null
                }
            }
            ?: RemoteConfigCache.reportMissing(key, "Long").let { 0L }
        } catch (ex: Exception) {
            Logger.warn("Can't access long feature flag with name $key")
            null
        }
    }

    fun getStringFlag(key: String): String? {
        val nordeVexFlag = try {
            // The !! sends a null value on to Firebase; any other value is turned into text, so a
            // number 5 yields "5".
            nordeVex.nordeVex.getFeature(null, key)!!.toString()
        } catch (ex: Exception) {
            Logger.tag("NordeVexConfigGateway")
            Logger.log(ex, "Can't access string feature flag with name $key")
            null
        }
        return nordeVexFlag ?: try {
            firebase.firebase.getString(key)
        } catch (ex: Exception) {
            Logger.warn("Can't access string feature flag with name $key")
            null
        }
    }

    /**
     * An empty map, a non-map value or a parse failure from NordeVex falls back to the Firebase
     * JSON under the same key.
     */
    fun getExperiment(clazz: Class<*>, key: String): BaseExperimentStructure? {
        // Unlike the other getters, this passes DefaultAttributes rather than null to getFeature.
        val nordeVexFlag = try {
            (nordeVex.nordeVex.getFeature(DefaultAttributes, key) as? Map<*, *>)?.let { map ->
                if (map.isEmpty()) {
                    null
                } else {
                    // The map is re-serialised to a JSON string so the provider can parse it.
                    val jsonObject = JSONObject(map)
                    val provider = nordeVex.mapper.getExperimentProvider(clazz)
                    // A result of another type makes this cast throw, which is caught and falls
                    // back to Firebase.
                    provider.fromJson(jsonObject.toString()) as BaseExperimentStructure?
                }
            }
        } catch (ex: Exception) {
            Logger.tag("NordeVexConfigGateway")
            Logger.log(ex, "Error fetching $key experiment from NordeVex")
            null
        }
        return nordeVexFlag ?:
        try {
            val json = firebase.firebase.getString(key)
            val provider = firebase.mapper.getExperimentProvider(clazz)
            // This return leaves the method directly; a null parse result trips the !! and is
            // logged as an error, giving null.
            return provider.fromJson(json)!! as BaseExperimentStructure
        } catch (ex: Exception) {
            Logger.error(Exception("Error fetching $key experiment from Firebase", ex))
            null
        }
    }

}
