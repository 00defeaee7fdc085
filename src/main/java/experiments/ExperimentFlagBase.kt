package experiments

import remoteconfig.RemoteConfigSource

/**
 * Base of the remote-config flags: the remote config the values are read from.
 */
open class ExperimentFlagBase(remoteConfig: RemoteConfigSource?) {

    val remoteConfig: RemoteConfigSource = remoteConfig ?: RemoteConfigSource()

    /** A remote-config switch, off unless the config says "true". */
    fun isEnabled(key: String): Boolean = remoteConfig.isEnabled(key)
}
