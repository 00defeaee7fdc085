/*
 * Holds the remote config source and JSON mapper that the gateway reads.
 */
package app.featureflags

import flags.FeatureSource
import json.JsonMapper
import remoteconfig.RemoteConfigSource

class FirebaseFlagSource(val firebase: RemoteConfigSource, val mapper: JsonMapper) : FeatureSource
