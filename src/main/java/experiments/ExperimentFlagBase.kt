package experiments

import app.featureflags.FirebaseFlagSource
import app.featureflags.NordeVexConfigGateway
import app.featureflags.NordeVexFlagSource
import com.squareup.moshi.Moshi
import json.JsonMapper
import remoteconfig.RemoteConfigSource

/**
 * Base of the remote-config flags: the remote config the values are read from.
 */
open class ExperimentFlagBase(remoteConfig: RemoteConfigSource?, nordeVexConfig: NordeVexConfigGateway? = null) {

    val remoteConfig: RemoteConfigSource = remoteConfig ?: RemoteConfigSource()

    /**
     * The flags asked of NordeVex first and of the remote config after; without one given, a gateway
     * over [remoteConfig] whose NordeVex client holds no features.
     */
    val nordeVexConfig: NordeVexConfigGateway by lazy {
        nordeVexConfig ?: JsonMapper(Moshi.Builder().build()).let { mapper ->
            NordeVexConfigGateway(FirebaseFlagSource(this.remoteConfig, mapper), NordeVexFlagSource(GrowthBookClient(), mapper))
        }
    }

    /** A remote-config switch, off unless the config says "true". */
    fun isEnabled(key: String): Boolean = remoteConfig.isEnabled(key)
}
